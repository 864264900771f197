/*
 * Keeps two radio buttons mutually exclusive by registering itself on both. When one becomes
 * checked, it unchecks the other and tells the optional SelectionListener which one was chosen.
 */
package com.dormevio.zhiyue.android.widgets;

import android.widget.CompoundButton;
import android.widget.RadioButton;

public class MutexRadioListener implements CompoundButton.OnCheckedChangeListener {

    private RadioButton first;
    private RadioButton second;
    private SelectionListener listener;

    public interface SelectionListener {
        void onFirstSelected();

        void onSecondSelected();
    }

    public MutexRadioListener(RadioButton first, RadioButton second) {
        this.first = first;
        this.second = second;
        bindListeners();
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    private void bindListeners() {
        if (this.first != null) {
            this.first.setOnCheckedChangeListener(this);
        }
        if (this.second != null) {
            this.second.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a change to checked is acted on. Unchecking the other button calls back here with
        // isChecked false, which matches neither branch, so the pair settles after one round.
        if (buttonView == this.first && isChecked) {
            this.second.setChecked(false);
            if (this.listener != null) {
                this.listener.onFirstSelected();
            }
        }
        if (buttonView == this.second && isChecked) {
            this.first.setChecked(false);
            if (this.listener != null) {
                this.listener.onSecondSelected();
            }
        }
    }

}
