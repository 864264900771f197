/*
 * Starts the phone-binding screen for a result, with the phone and the type as extras; onCreate
 * shows both, separated by a space, in a single text view.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The screen that binds a phone number, started for a result. Only started here: it shows the
 * phone and type it was given.
 */
public class VipBindPhoneActivity extends Activity {

    public static void start(Activity activity, int requestCode, String phone, String type) {
        Intent intent = new Intent(activity, VipBindPhoneActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        // String concatenation turns a missing extra into "null"; for example, a null type with
        // phone 123 shows "null 123".
        textView.setText(getIntent().getStringExtra("type") + " " + getIntent().getStringExtra("phone"));
        setContentView(textView);
    }
}
