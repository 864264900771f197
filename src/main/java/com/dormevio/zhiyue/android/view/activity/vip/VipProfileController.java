/*
 * Runs the ME page. The page can be opened only by a non-anonymous user, and show writes that
 * user's name each time the page is displayed. The switch button goes through
 * SwitchAccountClickListener, which clears the user and then calls the listener set here.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.page.PageController;

/**
 * The ME page: the signed-in user's name, and a button that signs out to sign in as another
 * user; the listener then leads to the login page and back here.
 */
public class VipProfileController extends PageController {
    /**
     * This is a separate type from LoginController's interface of the same shape, so a listener
     * for one cannot be passed to the other.
     */
    public interface OnLoginSuccessListener {
        void onSuccess();
    }

    final int requestCode;
    OnLoginSuccessListener onSuccessListener;

    public VipProfileController(Activity activity, View view, int requestCode) {
        super(activity, view);
        this.requestCode = requestCode;
        view.findViewById(R.id.btn_vip_switch).setOnClickListener(new SwitchAccountClickListener(this));
    }

    public void setOnSuccessListener(OnLoginSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
    }

    @Override
    public boolean canAccess() {
        // Any user not marked anonymous may open the page.
        return !ZhiyueApplication.getInstance().getZhiyueModel().getUser().isAnonymous();
    }

    /**
     * param and reshow are ignored; the name is read again from the model on every show, so after
     * an account switch the next show displays the new name.
     */
    @Override
    public void show(Object param, boolean reshow) {
        ((TextView) view.findViewById(R.id.tv_vip_name))
                .setText(ZhiyueApplication.getInstance().getZhiyueModel().getUser().getName());
    }
}
