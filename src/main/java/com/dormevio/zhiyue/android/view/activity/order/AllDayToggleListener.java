/*
 * Keeps the shop-hours fields of OrderDetailEditActivity in step with its all-day check box. On
 * each click it reads the box's new state, writes matching begin and end texts, and turns the two
 * time rows' clickability off or on.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AllDayToggleListener implements View.OnClickListener {
    final OrderDetailEditActivity activity;

    AllDayToggleListener(OrderDetailEditActivity orderDetailEditActivity) {
        this.activity = orderDetailEditActivity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // isChecked already reflects the toggle this click caused, so checked means all-day is now
        // on and both rows stop responding to taps.
        if (activity.allDayCheckBox.isChecked()) {
            activity.beginText.setText(activity.getString(R.string.shop_hours_all_day_begin));
            activity.endText.setText(activity.getString(R.string.shop_hours_all_day_end));
            activity.findViewById(R.id.lay_shop_hour_begin).setClickable(false);
            activity.findViewById(R.id.lay_shop_hour_end).setClickable(false);
        } else {
            // Unchecking writes the default texts, not any times chosen earlier.
            activity.beginText.setText(activity.getString(R.string.shop_hours_default_begin));
            activity.endText.setText(activity.getString(R.string.shop_hours_default_end));
            activity.findViewById(R.id.lay_shop_hour_begin).setClickable(true);
            activity.findViewById(R.id.lay_shop_hour_end).setClickable(true);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
