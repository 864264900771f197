package com.dormevio.zhiyue.android.view.widget;

import android.view.View;

class InputFocusChangeListener
  implements View.OnFocusChangeListener
{
  InputFocusChangeListener(InputController paramInputController)
  {
    this.owner = paramInputController;
  }

  /**
   * Any focus change, whether gained or lost, switches the owner to text input.
   */
  @Override
  public void onFocusChange(View paramView, boolean paramBoolean)
  {
    this.owner.showTextInput();
  }

  final InputController owner;
}
