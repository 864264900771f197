/*
 * Builds and shows a full-screen, 24-hour time picker dialog. showTimePicker inflates the layout
 * and presets the picker from a colon-separated time string. It wires TimePickerConfirmListener to
 * report the chosen time to the caller's OnTimeSetListener and dismiss, and DialogCancelListener
 * and DialogDismissListener only to dismiss. The context must be an Activity.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TimePicker;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.ToastUtils;

public class TimePickerHelper {

	/**
	 * Receives the formatted time text when the user confirms.
	 */
	public interface OnTimeSetListener {
		void onTimeSet(String text);
	}

	public static void showTimePicker(Context context, LayoutInflater inflater, String strTime, final OnTimeSetListener listener) {
		final Dialog dialog = new Dialog(context, R.style.common_dialog);
		dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		final View timePickerView = inflater.inflate(R.layout.dialog_time_picker, null);
		((TimePicker) timePickerView.findViewById(R.id.time_picker)).setIs24HourView(true);
		// Splitting on ":" turns "09:30" into hour 9 and minute 30. Input without a colon makes
		// parts[1] throw, and a non-number fails parseInt; both are caught, a toast is shown, and
		// the picker keeps its own time.
		String[] parts = strTime.split(":");
		try {
			Integer hour = Integer.parseInt(parts[0]);
			Integer minute = Integer.parseInt(parts[1]);
			((TimePicker) timePickerView.findViewById(R.id.time_picker)).setCurrentHour(hour);
			((TimePicker) timePickerView.findViewById(R.id.time_picker)).setCurrentMinute(minute);
		} catch (Exception e) {
			ToastUtils.showToast(context, R.string.dialog_time_picker_init_fail);
		}

		// 设置时间按钮监听
		timePickerView.findViewById(R.id.ok).setOnClickListener(new TimePickerConfirmListener(timePickerView, context, listener, dialog));

		// 取消dialog按钮监听
		timePickerView.findViewById(R.id.cancel).setOnClickListener(new DialogCancelListener(dialog));

		// 点击背景关闭dialog
		timePickerView.findViewById(R.id.lay_time_picker).setOnClickListener(new DialogDismissListener(dialog));

		Window window = dialog.getWindow();

		// The cast requires an Activity context; the display size sets the background layout's
		// minimum size and the window width so the dialog fills the screen.
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
		timePickerView.findViewById(R.id.lay_time_picker).setMinimumHeight(display.getHeight());
		timePickerView.findViewById(R.id.lay_time_picker).setMinimumWidth(display.getWidth());

		dialog.setContentView(timePickerView);

		// Touches outside do not cancel the dialog; it closes only through the OK, cancel or
		// background listeners.
		dialog.setCanceledOnTouchOutside(false);

		android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.width = display.getWidth();
		window.setAttributes(layoutParams);

		dialog.show();
	}

}
