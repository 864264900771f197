package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The sign-in screen, started for a result. Only started here: it shows the request code it was
 * given.
 */
public class VipLoginActivity extends Activity {

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, VipLoginActivity.class);
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(String.valueOf(getIntent().getIntExtra("requestCode", 0)));
        setContentView(textView);
    }
}
