/*
 * Wires the shop-detail form. The all-day box and the two hour rows get their listeners. The whole
 * layout gets a touch listener. The phone text opens the bind prompt. The images from the intent
 * go to ImageCountHelper, which reports count changes to ImageCountChangeListener.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.ImageCountHelper;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The shop's hours (all day, or a begin and an end time picked on their rows), its phone binding
 * and its images (extra "images": urls; a tap deletes one, and the hint counts them).
 */
@NBSInstrumented
public class OrderDetailEditActivity extends Activity {
    CheckBox allDayCheckBox;
    TextView beginText;
    TextView endText;
    ImageCountHelper imageCountHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_edit);
        allDayCheckBox = findViewById(R.id.check_all_day);
        beginText = findViewById(R.id.text_shop_hour_begin);
        endText = findViewById(R.id.text_shop_hour_end);
        allDayCheckBox.setOnClickListener(new AllDayToggleListener(this));
        // Both hour rows share one listener class and differ only in the text view they are given
        // to fill.
        findViewById(R.id.lay_shop_hour_begin).setOnClickListener(new ShopHourClickListener(this, beginText));
        findViewById(R.id.lay_shop_hour_end).setOnClickListener(new ShopHourClickListener(this, endText));
        findViewById(R.id.lay_order_detail_edit).setOnTouchListener(new ShopHoursTouchListener(this));
        findViewById(R.id.text_bind_phone).setOnClickListener(new BindPhonePromptClickListener(this));
        imageCountHelper = new ImageCountHelper(new ImageCountChangeListener(this));
        // The extra is passed unchanged, so a missing extra reaches ImageCountHelper as null.
        imageCountHelper.setImages(findViewById(R.id.lay_shop_images), getIntent().getStringArrayListExtra("images"));
    }

    public Activity getActivity() {
        return this;
    }
}
