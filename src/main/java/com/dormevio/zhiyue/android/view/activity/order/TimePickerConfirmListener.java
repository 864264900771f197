/*
 * Handles the OK button of the time picker dialog built by TimePickerHelper. It reads the picker's
 * hour and minute, pads each to two digits, and formats them with the dialog_time_picker_format
 * string. It then hands that text to the caller's OnTimeSetListener and closes the dialog.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TimePicker;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class TimePickerConfirmListener implements View.OnClickListener {
    final View timePickerView;
    final Context context;
    final TimePickerHelper.OnTimeSetListener listener;
    final Dialog dialog;

    TimePickerConfirmListener(View timePickerView, Context context, TimePickerHelper.OnTimeSetListener listener, Dialog dialog) {
        this.timePickerView = timePickerView;
        this.context = context;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Integer hour = ((TimePicker) timePickerView.findViewById(R.id.time_picker)).getCurrentHour();
        Integer minute = ((TimePicker) timePickerView.findViewById(R.id.time_picker)).getCurrentMinute();

        String strHour = hour.toString();
        // Single digits get a leading zero, so hour 7 and minute 5 become "07" and "05"; two-digit
        // values such as 23 stay unchanged.
        if (strHour.length() == 1) {
            strHour = "0" + strHour;
        }

        String strMinute = minute.toString();
        if (strMinute.length() == 1) {
            strMinute = "0" + strMinute;
        }

        String time = String.format(context.getString(R.string.dialog_time_picker_format), strHour, strMinute);

        // The listener runs before dismiss, while the dialog is still showing.
        listener.onTimeSet(time);

        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
