/*
 * Listener for one shop-hours row in the order editor. A tap opens the time picker seeded with the
 * row's current text, and the picker calls back into this same object, which replaces the row's
 * text with the chosen time.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the time picker on one shop-hours row, starting at the row's time; the picked time is
 * written back into the row.
 */
@NBSInstrumented
class ShopHourClickListener implements View.OnClickListener, TimePickerHelper.OnTimeSetListener {
    final OrderDetailEditActivity activity;
    final TextView timeText;

    ShopHourClickListener(OrderDetailEditActivity activity, TextView timeText) {
        this.activity = activity;
        this.timeText = timeText;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The row's current text goes in as the starting time and this object as the callback,
        // tying the answer to this row.
        TimePickerHelper.showTimePicker(activity.getActivity(), activity.getLayoutInflater(), timeText.getText().toString(), this);
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onTimeSet(String text) {
        // The picked text is written into the row as given.
        timeText.setText(text);
    }
}
