/*
 * Drives hold-to-talk recording from touches on the voice button. A press swaps the normal bar for
 * the voice bar, disables text input, starts the recorder and records the start Y. Moves switch
 * between the recording tip and the cancel tip as the finger leaves or returns within touchSlop of
 * that Y. A release or cancel restores the bars and stops the recorder. The audio is sent only
 * when the finger ended within touchSlop and the duration is at least 2. One recorder is built per
 * listener and used for every recording.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.record.RecordSource;
import com.dormevio.zhiyue.android.view.activity.vip.VipMessageCenterActivity;
import com.dormevio.zhiyue.android.view.helper.LoginChecker;

class VoiceRecordTouchListener
  implements View.OnTouchListener
{
  VoiceRecordTouchListener(InputController owner, RecordSource recordSource, Animation recordAnimation)
  {
    this.owner = owner;
    this.recordSource = recordSource;
    this.recordAnimation = recordAnimation;
    // owner.new builds the inner VoiceRecorder bound to this controller, on the file the record
    // source gives at construction.
    this.recorder = this.owner.new VoiceRecorder(recordSource.getRecordFile());
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    // Stays 0 if reading Y throws.
    float touchY = 0.0F;
    // Checked on the press alone; while the login prompt shows, nothing is recorded, and the later
    // moves and release find the recorder stopped.
    if (event.getAction() == MotionEvent.ACTION_DOWN && !this.owner.readOnly && this.owner.canComment()
        && LoginChecker.showLoginIfNeeded(this.owner.zhiyueModel.getUser(), this.owner.activity))
      return false;
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
    {
      this.owner.inputView.normalInputBar.setVisibility(View.GONE);
      this.owner.inputView.voiceBar.setVisibility(View.VISIBLE);
      this.owner.inputView.editText.setEnabled(false);
      // Text input stays disabled until the release or cancel branch re-enables it.
      this.owner.setInputEnabled(false);
      // For this boolean rule a nonzero id only means true.
      RelativeLayout.LayoutParams pressedParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      pressedParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.normal_input);
      this.owner.inputView.inputLayout.setLayoutParams(pressedParams);
      this.owner.inputView.recordingTip.setVisibility(View.VISIBLE);
      this.owner.inputView.recordingTip.startAnimation(this.recordAnimation);
      this.recorder.startRecording();
      this.owner.onRecordStart(0, this.recorder);
      // The start Y is saved only on the press; moves and the release measure their distance from
      // it.
      this.owner.touchStartY = event.getY();
      break;
    }
    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_CANCEL:
    {
      this.owner.inputView.editText.setEnabled(true);
      this.owner.setInputEnabled(true);
      RelativeLayout.LayoutParams releasedParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // ALIGN_PARENT_TOP undoes the bottom alignment set on press.
      releasedParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.normal_input);
      this.owner.inputView.inputLayout.setLayoutParams(releasedParams);
      this.owner.inputView.normalInputBar.setVisibility(View.VISIBLE);
      this.owner.inputView.voiceBar.setVisibility(View.GONE);
      this.owner.inputView.recordingTip.setVisibility(View.INVISIBLE);
      this.owner.inputView.cancelTip.setVisibility(View.INVISIBLE);
      // onRecordStop runs on every release or cancel, even when the recorder had already stopped.
      this.owner.onRecordStop(this.recordSource, this.recordAnimation);
      // A recording already stopped, for example by the max-length callback, is not sent again.
      if (!this.recorder.isStop())
      {
        // The duration is read before stopRecording.
        long duration = this.recorder.getDuration();
        this.recorder.stopRecording();
        try
        {
          touchY = event.getY();
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        // a release far from the touch start cancels the recording
        if (!(Math.abs(touchY - this.owner.touchStartY) > this.owner.touchSlop))
        {
          if (this.owner.audioSender != null)
          {
            String text = this.owner.inputView.editText.getText().toString().trim();
            // A recording with a duration below 2 is stopped but not sent, and the typed text
            // stays in the field.
            if (duration >= 2L)
            {
              this.owner.audioSender.send(this.recorder.getFileName(), duration, text);
              this.owner.setText("");
            }
          }
          // In the message-center activity, a kept release closes the extra bar and deselects the
          // voice toggle, whether or not anything was sent.
          if ((this.owner.activity instanceof VipMessageCenterActivity))
          {
            this.owner.inputView.extraBar.setVisibility(View.GONE);
            this.owner.inputView.voiceToggle.setSelected(false);
          }
        }
      }
      break;
    }
    case MotionEvent.ACTION_MOVE:
      if (!this.recorder.isStop())
      {
        try
        {
          touchY = event.getY();
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        // Beyond touchSlop the cancel tip replaces the recording tip; moving back within it swaps
        // them again.
        if (Math.abs(touchY - this.owner.touchStartY) > this.owner.touchSlop)
        {
          this.owner.inputView.recordingTip.setVisibility(View.INVISIBLE);
          this.owner.inputView.cancelTip.setVisibility(View.VISIBLE);
          break;
        }
        this.owner.inputView.recordingTip.setVisibility(View.VISIBLE);
        this.owner.inputView.cancelTip.setVisibility(View.INVISIBLE);
      }
      break;
    default:
      break;
    }
    // Returning false lets the view's own touch handling run too. Later moves and the release
    // reach this listener only if that handling consumed the press.
    return false;
  }

  final InputController owner;
  InputController.VoiceRecorder recorder;
  final RecordSource recordSource;
  final Animation recordAnimation;
}
