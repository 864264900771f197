package com.dormevio.zhiyue.android.view.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.record.RecordSource;
import com.dormevio.zhiyue.android.view.activity.vip.VipMessageCenterActivity;
import com.dormevio.zhiyue.android.view.helper.LoginChecker;

/**
 * Press-and-hold recording. Down starts a take, and moving more than touchSlop vertically shows
 * the cancel tip. Up or cancel sends the take only if the finger stayed within touchSlop.
 */
class VoiceRecordTouchListener
  implements View.OnTouchListener
{
  VoiceRecordTouchListener(InputController owner, RecordSource recordSource, Animation recordAnimation)
  {
    this.owner = owner;
    this.recordSource = recordSource;
    this.recordAnimation = recordAnimation;
    // One recorder is built per listener, bound to the file the record source returns at
    // construction.
    this.recorder = this.owner.new VoiceRecorder(recordSource.getRecordFile());
  }

  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    float f = 0.0F;
    // Checked on the press alone; while the login prompt shows, nothing is recorded, and the later
    // moves and release find the recorder stopped.
    if ((paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) && (!this.owner.readOnly) && (this.owner.canComment())
        && LoginChecker.showLoginIfNeeded(this.owner.zhiyueModel.getUser(), this.owner.activity))
      return false;
    switch (paramMotionEvent.getAction())
    {
    // ACTION_DOWN.
    case 0:
    {
      this.owner.inputView.normalInputBar.setVisibility(8);
      this.owner.inputView.voiceBar.setVisibility(0);
      this.owner.inputView.editText.setEnabled(false);
      this.owner.setInputEnabled(false);
      // Verb 12 is ALIGN_PARENT_BOTTOM. For this boolean rule a nonzero id only means true.
      RelativeLayout.LayoutParams localLayoutParams5 = new RelativeLayout.LayoutParams(-2, -2);
      localLayoutParams5.addRule(12, R.id.normal_input);
      this.owner.inputView.inputLayout.setLayoutParams(localLayoutParams5);
      this.owner.inputView.recordingTip.setVisibility(0);
      this.owner.inputView.recordingTip.startAnimation(this.recordAnimation);
      this.recorder.startRecording();
      this.owner.onRecordStart(0, this.recorder);
      // Move and up measure the cancel distance from this start point.
      this.owner.touchStartY = paramMotionEvent.getY();
      break;
    }
    // ACTION_UP and ACTION_CANCEL both restore the normal bar and re-enable input.
    case 1:
    case 3:
    {
      this.owner.inputView.editText.setEnabled(true);
      this.owner.setInputEnabled(true);
      RelativeLayout.LayoutParams localLayoutParams4 = new RelativeLayout.LayoutParams(-2, -2);
      // Verb 10 is ALIGN_PARENT_TOP, which undoes the bottom alignment set on press.
      localLayoutParams4.addRule(10, R.id.normal_input);
      this.owner.inputView.inputLayout.setLayoutParams(localLayoutParams4);
      this.owner.inputView.normalInputBar.setVisibility(0);
      this.owner.inputView.voiceBar.setVisibility(8);
      this.owner.inputView.recordingTip.setVisibility(4);
      this.owner.inputView.cancelTip.setVisibility(4);
      this.owner.onRecordStop(this.recordSource, this.recordAnimation);
      // A take already stopped, for example by the max-duration callback, is neither stopped nor
      // sent a second time.
      if (!this.recorder.isStop())
      {
        // The duration is read before stopRecording.
        long l = this.recorder.getDuration();
        this.recorder.stopRecording();
        try
        {
          f = paramMotionEvent.getY();
        }
        catch (Exception localException1)
        {
          localException1.printStackTrace();
        }
        // a release far from the touch start cancels the recording
        if (!(Math.abs(f - this.owner.touchStartY) > this.owner.touchSlop))
        {
          if (this.owner.audioSender != null)
          {
            String str = this.owner.inputView.editText.getText().toString().trim();
            // Takes shorter than 2 are dropped without a message. The trimmed typed text goes
            // along with the audio and is then cleared.
            if (l >= 2L)
            {
              this.owner.audioSender.send(this.recorder.getFileName(), l, str);
              this.owner.setText("");
            }
          }
          // The extra bar collapses after any release within touchSlop, even when nothing was
          // sent.
          if ((this.owner.activity instanceof VipMessageCenterActivity))
          {
            this.owner.inputView.extraBar.setVisibility(8);
            this.owner.inputView.voiceToggle.setSelected(false);
          }
        }
      }
      break;
    }
    // ACTION_MOVE only swaps the recording and cancel tips. The decision to cancel is made on
    // release.
    case 2:
      if (!this.recorder.isStop())
      {
        try
        {
          f = paramMotionEvent.getY();
        }
        catch (Exception localException3)
        {
          localException3.printStackTrace();
        }
        if (Math.abs(f - this.owner.touchStartY) > this.owner.touchSlop)
        {
          this.owner.inputView.recordingTip.setVisibility(4);
          this.owner.inputView.cancelTip.setVisibility(0);
          break;
        }
        this.owner.inputView.recordingTip.setVisibility(0);
        this.owner.inputView.cancelTip.setVisibility(4);
      }
      break;
    default:
      break;
    }
    // Returns false, so the touch is never consumed here.
    return false;
  }

  final InputController owner;
  InputController.VoiceRecorder recorder;
  final RecordSource recordSource;
  final Animation recordAnimation;
}
