/*
 * Runs the address page inside the given activity: the constructor stores the app model in
 * AppModelHolder, binds the manage, radius and optional user links, creates an AddressListManager
 * that reports selections, changes and actions back here, and starts the address load. Every
 * successful change or action reloads the whole list through loadAddresses and
 * AddressLoadCallback, and every error becomes one toast via showError. editMode lives here and is
 * pushed into the manager on each toggle.
 */
package com.dormevio.zhiyue.android.widgets;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.data.DataLoader;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.AddressDetailMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.commen.LoadingIndicator;
import com.dormevio.zhiyue.android.view.task.ClipListTask;
import com.dormevio.zhiyue.android.view.task.ServiceProviderService;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The address page (layout service_addr_manager): the user's addresses through AddressListManager;
 * a tap picks one and becomes the activity's result ("address", as JSON); "管理" switches to edit
 * mode (delete, set default, edit). The page's clip link opens its clip, its user link the user's
 * profile, and "服务范围" opens the radius picker, whose OK saves the radius.
 */
@NBSInstrumented
public class AddressPageController implements View.OnClickListener, LoadingIndicator,
        AddressListManager.AddressSelectListener, AddressListManager.AddressChangeListener,
        AddressListManager.AddressActionListener {
    final Activity activity;
    final ServiceProviderService service;
    final AddressListManager manager;
    private final String clipId;
    private final TextView clipView;
    private final TextView manageView;
    private final View loadingView;
    private boolean editMode;

    public AddressPageController(Activity activity, String clipId, UserInfo user) {
        this.activity = activity;
        ZhiyueApplication app = (ZhiyueApplication) activity.getApplication();
        // Set first, since showClip reads the model from this holder.
        AppModelHolder.zhiyueModel = app.getZhiyueModel();
        this.service = new ServiceProviderService(app);
        this.clipId = clipId;
        this.clipView = activity.findViewById(R.id.tv_address_clip);
        this.manageView = activity.findViewById(R.id.tv_address_manage);
        this.loadingView = activity.findViewById(R.id.pb_address_loading);
        this.manageView.setOnClickListener(this);
        activity.findViewById(R.id.tv_address_radius).setOnClickListener(this);
        // The user link is only filled, shown and made clickable when a user is given; otherwise
        // it keeps its layout state.
        if (user != null) {
            TextView userView = activity.findViewById(R.id.tv_address_user);
            userView.setText(user.getName());
            userView.setVisibility(View.VISIBLE);
            userView.setOnClickListener(new UserClickListener(this, activity, user));
        }
        // This controller fills all four listener roles of the manager.
        this.manager = new AddressListManager(activity, activity.findViewById(R.id.lv_address), this,
                this, this, this);
        // With a clip id, loads the clip list local first and then looks the id up; the callback
        // ignores its error and result, so showClip runs either way and shows nothing if the clip
        // isn't found.
        if (clipId != null) {
            new ClipListTask(app.getZhiyueModel(), DataLoader.Policy.LOCAL_FIRST, 0, 0, false)
                    .setCallback((error, clips) -> showClip()).execute();
        }
        loadAddresses();
    }

    public void loadAddresses() {
        this.service.getAddressList(new AddressLoadCallback(this));
    }

    void showClip() {
        ClipMeta clip = AppModelHolder.zhiyueModel.getAppClips().getClip(this.clipId);
        if (clip != null) {
            this.clipView.setText(clip.getName());
            this.clipView.setVisibility(View.VISIBLE);
            this.clipView.setOnClickListener(new ClipClickListener(this, this.clipId, this.activity));
        }
    }

    void showError(String message) {
        // A null message adds nothing, so the toast is then just the action_fail text.
        ToastUtils.show(this.activity, this.activity.getString(R.string.action_fail) + (message == null ? "" : message));
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_address_manage:
                // Each tap flips editMode and updates both the label and the manager, keeping them
                // in step.
                this.editMode = !this.editMode;
                this.manageView.setText(this.editMode ? R.string.address_manage_done : R.string.address_manage);
                this.manager.setEditMode(this.editMode);
                break;
            case R.id.tv_address_radius:
                // A new popup is built per tap, anchored on the tapped view, with a
                // RadiusPickerOwner that holds it.
                RadiusPickerPopup popup = new RadiusPickerPopup(this.activity, v);
                popup.setListener(new RadiusPickerOwner(popup));
                popup.show();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void showLoading() {
        this.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        this.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onAddressSelected(AddressDetailMeta address) {
        // Only sets the result, the address serialized with Gson under "address"; finishing the
        // activity is left to others, and a later pick replaces the result.
        this.activity.setResult(Activity.RESULT_OK, new Intent().putExtra("address", new Gson().toJson(address)));
    }

    @Override
    public void onChangeSuccess() {
        // Any change reloads the full list rather than patching it.
        loadAddresses();
    }

    @Override
    public void onChangeError(String message) {
        showError(message);
    }

    @Override
    public void onSuccess() {
        loadAddresses();
    }

    @Override
    public void onActionError(String message) {
        showError(message);
    }
}
