/*
 * On every touch, switches the controller to text input, enables the edit text, makes it focusable
 * and gives it focus. On a press, it also asks the user to log in when needed.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.view.MotionEvent;
import android.view.View;

import com.dormevio.zhiyue.android.view.helper.LoginChecker;

class InputTouchListener
  implements View.OnTouchListener
{
  InputTouchListener(InputController owner)
  {
    this.owner = owner;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    this.owner.showTextInput();
    this.owner.inputView.editText.setEnabled(true);
    this.owner.inputView.editText.setFocusable(true);
    this.owner.inputView.editText.setFocusableInTouchMode(true);
    this.owner.inputView.editText.findFocus();
    this.owner.inputView.editText.requestFocus();
    // The login prompt is shown only for a writable input that allows comments, once per press.
    if (event.getAction() == MotionEvent.ACTION_DOWN && !this.owner.readOnly && this.owner.canComment())
      LoginChecker.showLoginIfNeeded(this.owner.zhiyueModel.getUser(), this.owner.activity);
    // Returning false leaves the event unconsumed, so the edit text still handles the touch
    // itself, for example placing the cursor.
    return false;
  }

  final InputController owner;
}
