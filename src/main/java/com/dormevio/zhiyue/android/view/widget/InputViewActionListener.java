/*
 * Handles clicks on the input view's action buttons. It marks the text-mode icon selected when the
 * text-mode button was the one clicked, and it always hides the keyboard. When the controller
 * holds at least one picked image, it also shows the image preview.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.utils.KeyboardUtils;
import com.dormevio.zhiyue.android.view.activity.InputViewHelper.InputViewActionCallback;

class InputViewActionListener implements InputViewActionCallback {
    InputViewActionListener(final InputController owner, final CuttInputView inputView, final Activity activity) {
        this.owner = owner;
        this.inputView = inputView;
        this.activity = activity;
    }

    @Override
    public void onActionClicked(final View button) {
        // Buttons are compared by identity; any other button skips the selection.
        if (button == inputView.textModeButton) {
            inputView.textModeIcon.setSelected(true);
        }
        //hide the input method
        KeyboardUtils.hideKeyboard(inputView.editText, activity, true);
        if (owner.imageManager.getImageInfos().size() > 0) {
            owner.showImagePreview();
        }
    }

    final InputController owner;
    final CuttInputView inputView;
    final Activity activity;
}
