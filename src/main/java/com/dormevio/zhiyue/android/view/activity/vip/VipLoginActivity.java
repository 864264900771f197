/*
 * Sign-in screen started for a result: start also puts the request code in the extras, and
 * onCreate passes it to a LoginController built over the login layout. The controller's success
 * listener then sets RESULT_OK and finishes the screen.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dormevio.zhiyue.android.R;

/**
 * The sign-in screen, started for a result: the main screen's login page; a sign-in sets
 * RESULT_OK and closes it.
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
        setContentView(R.layout.login);
        LoginController loginController = new LoginController(this, findViewById(R.id.login_manager),
                getIntent().getIntExtra("requestCode", 0));
        loginController.setOnSuccessListener(new LoginFinishListener(this));
    }
}
