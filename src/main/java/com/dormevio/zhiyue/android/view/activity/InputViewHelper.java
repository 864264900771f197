/*
 * Makes itself the click listener of the input view's voice toggle and text mode button. On each
 * click it works out one flag, uses it to set the extra bar's visibility and the toggle's selected
 * state, and then passes the clicked button to the callback.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.CuttInputView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Runs the input view's action buttons: the voice toggle opens or closes the extra panel, the text
 * mode button closes it; then the callback hears which button it was.
 */
@NBSInstrumented
public class InputViewHelper implements View.OnClickListener {
    public interface InputViewActionCallback {
        void onActionClicked(View button);
    }

    final CuttInputView inputView;
    final InputViewActionCallback callback;

    public InputViewHelper(CuttInputView inputView, InputViewActionCallback callback) {
        this.inputView = inputView;
        this.callback = callback;
        inputView.voiceToggle.setOnClickListener(this);
        inputView.textModeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The bar opens only when the voice toggle is tapped while the bar is not visible. Tapping
        // the toggle again, or the text mode button at any time, hides it, so after a click the
        // toggle's selected state always matches the bar.
        boolean open = v == inputView.voiceToggle && inputView.extraBar.getVisibility() != View.VISIBLE;
        inputView.extraBar.setVisibility(open ? View.VISIBLE : View.GONE);
        inputView.voiceToggle.setSelected(open);
        callback.onActionClicked(v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
