/*
 * Wires the login page: it finds the name and password fields, attaches a LoginClickListener to
 * the submit button and holds the success listener that LoginCallback runs after a sign-in
 * succeeds. The fields and the listener are package-visible so those helper classes can read them
 * directly.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.page.PageController;

/**
 * The login page: a name, a password and a button that signs in through the model; on success
 * its listener runs.
 */
public class LoginController extends PageController {
    public interface OnLoginSuccessListener {
        void onSuccess();
    }

    final int requestCode;
    final EditText nameView;
    final EditText passwordView;
    /**
     * Null until set; LoginCallback checks for null, so a success with no listener does nothing.
     */
    OnLoginSuccessListener onSuccessListener;

    public LoginController(Activity activity, View view, int requestCode) {
        super(activity, view);
        this.requestCode = requestCode;
        nameView = view.findViewById(R.id.et_login_name);
        passwordView = view.findViewById(R.id.et_login_password);
        // The listener can be set after construction, because LoginCallback reads the field only
        // when the answer arrives.
        view.findViewById(R.id.btn_login_submit).setOnClickListener(new LoginClickListener(this));
    }

    public void setOnSuccessListener(OnLoginSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
    }

    public OnLoginSuccessListener getOnSuccessListener() {
        return onSuccessListener;
    }
}
