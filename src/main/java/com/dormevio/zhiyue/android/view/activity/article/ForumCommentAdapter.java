/*
 * Shows forum comments as one line of text each, built from the comment's user id, its text, and
 * markers for a voice clip or attached images. setComments replaces the whole list and refreshes
 * the view; ForumCommentsCallback feeds it with each load.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of the forum: who wrote each, its text, and its voice take or images.
 */
class ForumCommentAdapter extends BaseAdapter {
    final Activity activity;
    List<ArticleComment> comments = new ArrayList<>();

    ForumCommentAdapter(Activity activity) {
        this.activity = activity;
    }

    void setComments(List<ArticleComment> comments) {
        // Null becomes an empty list, so getCount and getView never see null; a non-null list is
        // kept by reference, not copied.
        this.comments = comments == null ? new ArrayList<ArticleComment>() : comments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only when it is a TextView; the framework's simple_list_item_1
        // layout has a TextView root, so the cast after inflating holds.
        TextView view = convertView instanceof TextView ? (TextView) convertView : (TextView) activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
        ArticleComment comment = comments.get(position);
        // Example: user 42 writing "hi" with a voice clip of duration 5 and two images gives 42:
        // hi [语音 5"] [图片×2].
        StringBuilder text = new StringBuilder(String.valueOf(comment.getUserId())).append(": ").append(comment.getText());
        if (comment.getAudioId() != null) {
            text.append(" [语音 ").append(comment.getDuration()).append("\"]");
        }
        // An empty image list adds nothing, the same as a null one.
        if (comment.getImages() != null && !comment.getImages().isEmpty()) {
            text.append(" [图片×").append(comment.getImages().size()).append("]");
        }
        view.setText(text);
        return view;
    }
}
