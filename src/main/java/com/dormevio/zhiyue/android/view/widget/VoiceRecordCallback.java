/*
 * Handles the audio recorder's error and length-limit events for one VoiceRecorder. Errors are
 * forwarded to the controller. When the recording reaches its maximum length, whatever was
 * recorded is sent.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.audio.AudioRecordHelper.RecordCallback;

class VoiceRecordCallback
  implements RecordCallback
{
  VoiceRecordCallback(InputController.VoiceRecorder voiceRecorder, InputController inputController)
  {
    this.recorder = voiceRecorder;
    this.owner = inputController;
  }

  @Override
  public void onError(String message)
  {
    this.recorder.owner.onRecordError(this.recorder, message);
  }

  @Override
  public void onMaxDurationReached()
  {
    // A toast names the 60 s limit, and both recording tips are hidden.
    ToastUtils.show(this.recorder.owner.activity, "达到最大录音长度60s");
    this.recorder.owner.inputView.recordingTip.setVisibility(View.INVISIBLE);
    this.recorder.owner.inputView.cancelTip.setVisibility(View.INVISIBLE);
    // An already stopped recording is skipped, so the release handler and this callback never both
    // send it. The duration is read before stopping.
    if (!this.recorder.isStop())
    {
      long duration = this.recorder.getDuration();
      if (this.recorder.owner.audioSender != null)
      {
        String text = this.recorder.owner.inputView.editText.getText().toString().trim();
        // The recording is sent with the trimmed edit text and no minimum duration. The text is
        // cleared only when a sender exists.
        this.recorder.owner.audioSender.send(this.recorder.mFileName, duration, text);
        this.recorder.owner.setText("");
      }
      this.recorder.stopRecording();
    }
  }

  final InputController.VoiceRecorder recorder;
  final InputController owner;
}
