/*
 * Comments page for one article. onCreate reads articleId from the intent, wires the list, title,
 * bottom bar and input, and then starts two loads: the article and its comments. When the article
 * arrives, showArticle sets the title and builds the InputController that posts comments to it;
 * until then inputController is null and loadingArticle is true. The touch, click, back, more and
 * finish listeners are separate classes that read these package-visible fields. A finished upload
 * reloads the comments, clears the input and shows the bottom bar again.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.ArticleMeta;
import com.dormevio.zhiyue.android.service.draft.DraftUploadService;
import com.dormevio.zhiyue.android.utils.KeyboardUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;
import com.dormevio.zhiyue.android.view.widget.CuttInputView;
import com.dormevio.zhiyue.android.view.widget.InputController;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * An article's comments page: its subject's title, the comments, a bottom bar that opens the
 * comment input, and the input itself. The bar shows while the list moves down.
 */
@NBSInstrumented
public class ArticleForumActivity extends Activity implements DraftUploadService.UploadListener {
    InputController inputController;
    CuttInputView inputDialog;
    View bottomBar;
    float lastY;
    /**
     * True from onCreate until showArticle has built the input controller.
     */
    boolean loadingArticle;
    TopicListBean subjectInfo;
    TextView titleView;
    ArticleMeta article;
    String articleId;
    ZhiyueModel zhiyueModel;
    ForumCommentAdapter adapter;
    LoadMoreListView listView;

    /**
     * The extra key articleId must match the one onCreate reads.
     */
    public static void start(Context context, String articleId) {
        Intent intent = new Intent(context, ArticleForumActivity.class);
        intent.putExtra("articleId", articleId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_forum);
        zhiyueModel = ((ZhiyueApplication) getApplication()).getZhiyueModel();
        articleId = getIntent().getStringExtra("articleId");
        titleView = findViewById(R.id.forum_title);
        bottomBar = findViewById(R.id.forum_bottom_bar);
        inputDialog = findViewById(R.id.forum_input);
        listView = findViewById(R.id.forum_list);
        adapter = new ForumCommentAdapter(this);
        listView.setAdapter(adapter);
        titleView.setOnTouchListener(new TopicTitleTouchListener(this));
        listView.setTouchListener(new ForumListTouchListener(this));
        bottomBar.setOnClickListener(new ForumInputClickListener(this));
        inputDialog.editText.setOnBackListener(new ForumEmoticonBackListener(this));
        // Set before the fetch begins and cleared only at the end of showArticle.
        loadingArticle = true;
        AsyncTaskHelper.run(() -> zhiyueModel.getArticle(articleId), new ForumArticleLoadCallback(this));
        // The comments load without waiting for the article, so they can appear before the title
        // does.
        loadComments();
    }

    void showArticle(ArticleMeta article) {
        this.article = article;
        subjectInfo = article.getSubject();
        // Uses the subject's title when the article has a subject with a non-blank title, and the
        // article's own title otherwise.
        titleView.setText(subjectInfo != null && StringUtils.isNotBlank(subjectInfo.getTitle()) ? subjectInfo.getTitle() : article.getTitle());
        // The target is built from the article's id and item id, and the grab flag is copied from
        // the article.
        InputController.CommentTarget target = new InputController.CommentTarget(article.getId(), article.getItemId(), "0");
        target.setGrab(article.isGrab());
        inputController = new InputController(this, inputDialog, target, 1);
        inputController.setMoreListener(new ForumMoreListener(this));
        inputController.setFinishListener(new ForumCommentFinishListener(this));
        // Cleared last, once the controller and its listeners exist.
        loadingArticle = false;
    }

    void loadComments() {
        AsyncTaskHelper.run(() -> zhiyueModel.getComments(articleId), new ForumCommentsCallback(this));
    }

    void showNotice(String notice) {
        ToastUtils.show(this, notice);
    }

    void resetInput() {
        // Hides the keyboard and the input view, then shows the bottom bar that opens the input
        // again.
        KeyboardUtils.hideKeyboard(inputDialog.editText, this, true);
        inputDialog.setVisibility(View.GONE);
        bottomBar.setVisibility(View.VISIBLE);
    }

    Activity getActivity() {
        return this;
    }

    @Override
    public void onUploaded(String articleId, String articleItemId, String commentId) {
        // Called after a comment has been uploaded: it reloads the list so the new comment shows,
        // then clears the input and hides it.
        loadComments();
        inputController.resetInputView();
        resetInput();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that arrives before the article has loaded finds no controller and is dropped.
        if (inputController != null) {
            inputController.onActivityResult(requestCode, resultCode, data);
        }
    }
}
