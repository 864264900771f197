/*
 * Shows the controller's text input on every focus change, whether focus is gained or lost,
 * because hasFocus is not checked.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.view.View;

class InputFocusChangeListener
  implements View.OnFocusChangeListener
{
  InputFocusChangeListener(InputController owner)
  {
    this.owner = owner;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus)
  {
    this.owner.showTextInput();
  }

  final InputController owner;
}
