/*
 * Wires a CuttInputView to one comment target: the constructor gives each control a listener that
 * holds this controller, and those listeners call back into the package-level methods here. Typed
 * text and picked images reach sendComment, which builds a TextImageCommentDraft for
 * CommentSender; voice takes go through AudioCommentSender as AudioCommentDrafts; both upload with
 * CommentUploadTask and callbacks that keep this controller. Picked images are copied into the
 * cache by onActivityResult and held by ImageManager until resetInputView deletes the copies.
 * pendingCount, shared with those callbacks, blocks new sends while it is above zero.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.draft.AudioCommentDraft;
import com.dormevio.zhiyue.android.model.meta.draft.TextImageCommentDraft;
import com.dormevio.zhiyue.android.record.RecordSource;
import com.dormevio.zhiyue.android.service.draft.DraftUploadService;
import com.dormevio.zhiyue.android.utils.DensityUtils;
import com.dormevio.zhiyue.android.utils.KeyboardUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.audio.AudioRecordHelper;
import com.dormevio.zhiyue.android.view.activity.InputViewHelper;
import com.dormevio.zhiyue.android.view.helper.CommentUploadTask;
import com.dormevio.zhiyue.android.view.helper.LoginChecker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives a CuttInputView for one comment target: text from the keyboard, text with images from
 * the send buttons, and voice takes held on the record button, each sent to the server.
 */
public class InputController {
    /**
     * Request code used by pickImage and matched by onActivityResult; the host activity has to
     * forward its results there for a picked image to be kept.
     */
    public static final int REQUEST_PICK_IMAGE = 31;

    /**
     * Ids a comment is posted under; grab makes CommentSender take the counted upload path instead
     * of disabling input.
     */
    public static class CommentTarget {
        final String articleId;
        final String articleItemId;
        final String commentId;
        boolean grab;

        public CommentTarget(String articleId, String articleItemId, String commentId) {
            this.articleId = articleId;
            this.articleItemId = articleItemId;
            this.commentId = commentId;
        }

        public void setGrab(boolean grab) {
            this.grab = grab;
        }
    }

    public interface TextCallback {
        void onTextReady(String text);
    }

    public interface FinishListener {
        void onFinished(ActionMessage result, boolean success);
    }

    public interface MoreListener {
        void onMoreClick();
    }

    /**
     * Paths of the cached image copies in pick order; getImageInfos returns the live list, so
     * sendComment copies it and a draft already built doesn't change when the list is cleared.
     */
    public class ImageManager {
        final List<String> imageInfos = new ArrayList<>();

        public List<String> getImageInfos() {
            return imageInfos;
        }

        void add(String path) {
            imageInfos.add(path);
        }

        /**
         * true deletes the cached files before forgetting them; either way the list empties and
         * the preview bar hides, so its chosen-count text never outlives the list.
         */
        void clear(boolean deleteFiles) {
            if (deleteFiles) {
                for (String path : imageInfos) {
                    new File(path).delete();
                }
            }
            imageInfos.clear();
            inputView.previewBar.setVisibility(View.GONE);
        }
    }

    class CommentSender {
        final InputController owner = InputController.this;

        void send(TextImageCommentDraft draft) {
            // Grab mode counts the upload in pendingCount and leaves the buttons enabled, while
            // sendComment refuses new sends as long as the count is above zero; the other path
            // disables both send buttons and shows the progress view, which this method never
            // undoes.
            if (commentTarget.grab) {
                pendingCount++;
                new CommentUploadTask(new TextImageCommentCallback(this, draft)).execute();
                return;
            }
            setInputEnabled(false);
            if (progressView != null) {
                progressView.setVisibility(View.VISIBLE);
            }
            new CommentUploadTask(new ArticleCommentUploadCallback(this, draft)).execute();
        }
    }

    class AudioCommentSender {
        final InputController owner = InputController.this;

        void send(String audioFile, long duration, String text) {
            // The draft gets the current time, this target's ids, the optional text and the
            // recorded file with its duration; the upload starts at once and doesn't touch
            // pendingCount.
            AudioCommentDraft draft = new AudioCommentDraft(System.currentTimeMillis(), getArticleId(), getArticleItemId(), getCommentId(), text, 0, audioFile, duration);
            new CommentUploadTask(new AudioCommentUploadCallback(this, draft)).execute();
        }
    }

    class VoiceRecorder extends AudioRecordHelper {
        final InputController owner = InputController.this;

        /**
         * Records into fileName; the VoiceRecordCallback set here is given both this recorder and
         * the controller.
         */
        VoiceRecorder(String fileName) {
            super(fileName);
            setCallback(new VoiceRecordCallback(this, InputController.this));
        }
    }

    final Activity activity;
    final ZhiyueModel zhiyueModel;
    final CuttInputView inputView;
    final ImageManager imageManager = new ImageManager();
    final View progressView;
    TextCallback textCallback;
    FinishListener finishListener;
    final int showType;
    boolean keepVisible;
    boolean readOnly;
    /**
     * Copied into every text draft's area id by sendComment.
     */
    String areaId;
    final CommentTarget commentTarget;
    final AudioCommentSender audioSender = new AudioCommentSender();
    MoreListener moreListener;
    float touchStartY;
    final int touchSlop;
    /**
     * Uploads started in grab mode; sendComment sends nothing while it is above zero.
     */
    int pendingCount;

    public InputController(Activity activity, CuttInputView inputView, CommentTarget commentTarget, int showType) {
        this.activity = activity;
        // The model comes from the application object, so the activity must belong to a
        // ZhiyueApplication or the cast throws.
        this.zhiyueModel = ((ZhiyueApplication) activity.getApplication()).getZhiyueModel();
        this.inputView = inputView;
        this.commentTarget = commentTarget;
        this.showType = showType;
        this.progressView = inputView.progressView;
        // 60 dp converted to pixels for the current screen.
        this.touchSlop = DensityUtils.dipToPx(activity, 60f);
        inputView.editText.setOnEditorActionListener(new TextCommentEditorActionListener(this));
        inputView.editText.setOnTouchListener(new InputTouchListener(this));
        inputView.editText.setOnFocusChangeListener(new InputFocusChangeListener(this));
        inputView.sendButton.setOnClickListener(new CommentSendClickListener(this));
        inputView.previewSendButton.setOnClickListener(new CommentToggleClickListener(this));
        inputView.moreButton.setOnClickListener(new ClickDelegateListener(this));
        inputView.imageButton.setOnClickListener(new ImagePickClickListener(this));
        inputView.recordButton.setOnTouchListener(new VoiceRecordTouchListener(this, new RecordSource(activity), AnimationUtils.loadAnimation(activity, R.anim.record_tip)));
        new InputViewHelper(inputView, new InputViewActionListener(this, inputView, activity));
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public void setMoreListener(MoreListener moreListener) {
        this.moreListener = moreListener;
    }

    boolean canComment() {
        return commentTarget != null && !zhiyueModel.getUser().getCodeBlackList();
    }

    void sendComment() {
        // Checks stop at the first that fails: no target or a blacklisted user, then a grab upload
        // in flight, then the login check, which shows the login prompt itself, so the prompt only
        // appears when nothing else already blocked the send.
        if (!canComment() || pendingCount > 0 || LoginChecker.showLoginIfNeeded(zhiyueModel.getUser(), activity)) {
            return;
        }
        String text = inputView.editText.getText().toString().trim();
        // Text is trimmed first; blank text is allowed when at least one image is chosen, and only
        // both empty gives the toast.
        if (StringUtils.isBlank(text) && imageManager.getImageInfos().isEmpty()) {
            ToastUtils.show(activity, "评论内容不能为空");
            return;
        }
        TextImageCommentDraft draft = new TextImageCommentDraft(System.currentTimeMillis(), getArticleId(), getArticleItemId(), getCommentId(), text, false, 0, new ArrayList<>(imageManager.getImageInfos()));
        draft.setAreaId(areaId);
        new CommentSender().send(draft);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // false tells the host the result belongs elsewhere; this request code always returns
        // true, even when the pick was cancelled or the copy failed.
        if (requestCode != REQUEST_PICK_IMAGE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            File dir = new File(activity.getCacheDir(), "comment_images");
            dir.mkdirs();
            // Named by time and current count: with two images held the name ends in "_2", so two
            // picks within the same millisecond still get different files.
            File copy = new File(dir, System.currentTimeMillis() + "_" + imageManager.getImageInfos().size());
            // Both streams close when the block ends; any exception from opening, reading or
            // writing shows a toast and skips adding the path, so the list and the preview stay as
            // they were.
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns 0 or -1.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                imageManager.add(copy.getAbsolutePath());
                showImagePreview();
            } catch (Exception e) {
                ToastUtils.show(activity, "图片读取失败");
            }
        }
        return true;
    }

    void pickImage() {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE);
    }

    void setInputEnabled(boolean enabled) {
        inputView.sendButton.setEnabled(enabled);
        inputView.previewSendButton.setEnabled(enabled);
    }

    void setSending(boolean sent) {
        inputView.sendButton.setText(sent ? R.string.input_send : R.string.input_resend);
    }

    void refreshCommentList(String articleId, String articleItemId, String commentId) {
        // Only an activity implementing DraftUploadService.UploadListener is told; any other host
        // gets nothing.
        if (activity instanceof DraftUploadService.UploadListener) {
            ((DraftUploadService.UploadListener) activity).onUploaded(articleId, articleItemId, commentId);
        }
    }

    /**
     * Empties the text, deletes the cached image copies and hides the preview, then closes the
     * extra panel.
     */
    public void resetInputView() {
        setText("");
        imageManager.clear(true);
        showTextInput();
    }

    public void setVisible(boolean visible) {
        inputView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void hideInputView() {
        KeyboardUtils.hideKeyboard(inputView.editText, activity, true);
        setPanelShown(false);
        setVisible(false);
    }

    public void setPanelShown(boolean shown) {
        inputView.extraBar.setVisibility(shown ? View.VISIBLE : View.GONE);
        // The voice toggle's selected state mirrors whether the extra panel is shown.
        inputView.voiceToggle.setSelected(shown);
    }

    void showTextInput() {
        setPanelShown(false);
        inputView.textModeIcon.setSelected(true);
    }

    void showImagePreview() {
        // The preview's text is the input_images_chosen string formatted with the number of images
        // held.
        inputView.previewText.setText(activity.getString(R.string.input_images_chosen, imageManager.getImageInfos().size()));
        inputView.previewBar.setVisibility(View.VISIBLE);
    }

    void setText(String text) {
        inputView.editText.setText(text);
    }

    String getCommentId() {
        return commentTarget.commentId;
    }

    String getArticleId() {
        return commentTarget.articleId;
    }

    String getArticleItemId() {
        return commentTarget.articleItemId;
    }

    void onRecordStart(int type, VoiceRecorder recorder) {
        // Closes the keyboard when recording starts.
        KeyboardUtils.hideKeyboard(inputView.editText, activity, true);
    }

    void onRecordStop(RecordSource recordSource, Animation recordAnimation) {
        // Stops the tip's running animation and cancels the shared animation object.
        inputView.recordingTip.clearAnimation();
        recordAnimation.cancel();
    }

    void onRecordError(VoiceRecorder recorder, String message) {
        // Stops the recorder before hiding the tips, then shows the message; INVISIBLE rather than
        // GONE keeps the tips' space in the layout.
        recorder.stopRecording();
        inputView.recordingTip.clearAnimation();
        inputView.recordingTip.setVisibility(View.INVISIBLE);
        inputView.cancelTip.setVisibility(View.INVISIBLE);
        ToastUtils.show(activity, message);
    }
}
