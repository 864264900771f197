/*
 * Watches the title field of the tougao screen. After each edit, it updates the character counter,
 * caps the title at 50 characters and turns the submit button on or off at 5 characters. It also
 * copies the trimmed title into the activity's draft.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;

class TitleTextWatcher implements TextWatcher {
    final HelpTougaoActivity activity;
    final Button submitButton;

    TitleTextWatcher(HelpTougaoActivity activity, Button submitButton) {
        this.activity = activity;
        this.submitButton = submitButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The title is trimmed first, so leading and trailing spaces count neither toward the
        // limit nor toward the minimum.
        String title = editable.toString().trim();
        if (title != null) {
            int length = title.length();
            // A 53-character title is cut to its first 50 characters and written back into
            // titleEditText, and the counter shows 50/50.
            if (length > 50) {
                title = title.substring(0, 50);
                activity.titleEditText.setText(title);
                activity.countView.setText("50/50");
            } else {
                activity.countView.setText(String.valueOf(length) + "/50");
            }
            // The length here is measured before any cut, so a title of 5 or more characters makes
            // submit clickable with the active color. A shorter one greys it out.
            if (length < 5) {
                submitButton.setTextColor(activity.getResources().getColor(R.color.iOS7_b));
                submitButton.setClickable(false);
            } else {
                submitButton.setTextColor(activity.getResources().getColor(R.color.iOS7_h0__district));
                submitButton.setClickable(true);
            }

            // The draft is created on the first edit if the activity has none yet, so a title is
            // recorded even when no draft existed.
            if (null == activity.draft) {
                activity.draft = new TougaoDraft();
            }
            activity.draft.setTitle(title);
        }
    }
}
