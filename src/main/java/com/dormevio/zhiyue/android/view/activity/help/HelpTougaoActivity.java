/*
 * Collects a help post's description, contact and location into a TougaoDraft and sends it in two
 * asynchronous steps. The screen's listener classes call back into this activity's package-private
 * methods. submit fills the draft and starts SaveContactTask with TougaoContactCallback.
 * onContactSaved posts that same draft and reports to TougaoPostCallback. The address, addressType
 * and coordinates fields are shared state that submit copies into the draft, whatever values they
 * hold at that moment.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.utils.LocationHelper;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;
import com.dormevio.zhiyue.android.view.task.SaveContactTask;

/**
 * Writes a help post: a title of 5 to 50 characters, a description behind its hint, the user's
 * contact and where the user is. Submitting saves the contact, then posts the draft.
 */
public class HelpTougaoActivity extends Activity {
    EditText titleEditText;
    TextView countView;
    /**
     * Created on the first submit and reused afterwards, so a repeated submit overwrites the
     * fields of the same draft object instead of starting a new one.
     */
    TougaoDraft draft;
    /**
     * Holds null until assigned, as addressType holds 0 and coordinates holds null. They are
     * copied into the draft unchanged, so a post sent before any location arrives carries these
     * defaults.
     */
    String address;
    int addressType;
    String coordinates;
    LocationHelper locationManager;
    PanelHelper panelHelper;
    ZhiyueModel zhiyueModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_tougao);
        zhiyueModel = ((ZhiyueApplication) getApplication()).getZhiyueModel();
        titleEditText = findViewById(R.id.et_lhut_title);
        countView = findViewById(R.id.tv_lhut_count);
        Button submitButton = findViewById(R.id.btn_lhut_submit);
        // The watcher is handed the submit button, the only reference to it kept beyond this
        // method, so it can change the button's state as the title is edited.
        titleEditText.addTextChangedListener(new TitleTextWatcher(this, submitButton));
        submitButton.setOnClickListener(new TougaoSubmitClickListener(this));
        // Submit starts out unclickable, so a fresh screen cannot send an empty post.
        submitButton.setClickable(false);
        findViewById(R.id.tv_lhut_hint).setOnClickListener(new HintHideClickListener(this));
        panelHelper = new PanelHelper(findViewById(R.id.btn_lhut_first), findViewById(R.id.ll_lhut_first),
                findViewById(R.id.btn_lhut_second), findViewById(R.id.ll_lhut_second));
        findViewById(R.id.btn_lhut_first).setOnClickListener(new TougaoFirstClickListener(this));
        findViewById(R.id.btn_lhut_second).setOnClickListener(new TougaoSecondClickListener(this));
        // The first panel is the one visible at start; the second panel shows only after its tab
        // is tapped.
        panelHelper.showFirstPanel();
        locationManager = new LocationHelper(this, new TougaoLocationListener(this));
        // Locating starts only when the user's settings allow it; otherwise the location fields
        // keep their defaults for the whole screen.
        if (((ZhiyueApplication) getApplication()).getUserSettings().isLocationEnabled()) {
            locationManager.startLocating();
        }
    }

    @Override
    protected void onDestroy() {
        // Called on every destroy, whether or not locating was ever started.
        locationManager.stopLocating();
        super.onDestroy();
    }

    /**
     * Gives the listener classes a plain Activity reference.
     */
    Activity getActivity() {
        return this;
    }

    /**
     * Empty or whitespace-only input becomes "" after trim. Posting does not start here: it waits
     * until the contact save reports back through TougaoContactCallback.
     */
    void submit() {
        if (draft == null) {
            draft = new TougaoDraft();
        }
        draft.setDescription(((EditText) findViewById(R.id.et_lhut_desc)).getText().toString().trim());
        draft.setAddress(address);
        draft.setAddressType(addressType);
        draft.setCoordinates(coordinates);
        new SaveContactTask(zhiyueModel).save(
                ((EditText) findViewById(R.id.et_lhut_contact_name)).getText().toString().trim(),
                ((EditText) findViewById(R.id.et_lhut_contact_phone)).getText().toString().trim(),
                new TougaoContactCallback(this));
    }

    /**
     * The lambda reads the draft field when it runs, so submit must have filled the draft first;
     * calling this before any submit would post a null draft.
     */
    void onContactSaved() {
        AsyncTaskHelper.run(() -> zhiyueModel.postHelp(draft), new TougaoPostCallback(this));
    }

    void showError(String message) {
        ToastUtils.showToast(this, message);
    }

    void finishActivity() {
        finish();
    }

    /**
     * Keeps two tab and panel pairs in step, so that exactly one panel is visible and only its tab
     * is activated.
     */
    static class PanelHelper {
        final View firstTab;
        final View firstPanel;
        final View secondTab;
        final View secondPanel;

        PanelHelper(View firstTab, View firstPanel, View secondTab, View secondPanel) {
            this.firstTab = firstTab;
            this.firstPanel = firstPanel;
            this.secondTab = secondTab;
            this.secondPanel = secondPanel;
        }

        void showFirstPanel() {
            show(true);
        }

        void showSecondPanel() {
            show(false);
        }

        /**
         * For first = true, the first panel is VISIBLE, the second is GONE, the first tab is
         * activated and the second is not; false gives the mirror image. GONE also frees the
         * hidden panel's layout space.
         */
        private void show(boolean first) {
            firstPanel.setVisibility(first ? View.VISIBLE : View.GONE);
            secondPanel.setVisibility(first ? View.GONE : View.VISIBLE);
            firstTab.setActivated(first);
            secondTab.setActivated(!first);
        }
    }
}
