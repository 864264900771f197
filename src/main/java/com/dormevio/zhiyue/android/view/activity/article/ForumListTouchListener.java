package com.dormevio.zhiyue.android.view.activity.article;

import android.view.MotionEvent;
import android.view.View;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class ForumListTouchListener implements LoadMoreListView.TouchListener {
    final ArticleForumActivity activity;

    ForumListTouchListener(ArticleForumActivity articleForumActivity) {
        activity = articleForumActivity;
    }

    public boolean onTouchEvent(MotionEvent event) {
        float y;
        switch (event.getAction()) {
            // Resetting lastY on each down keeps a new gesture from comparing against the last one.
            case MotionEvent.ACTION_DOWN:
                activity.lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // show the bar when scrolling down, hide it when scrolling up
                y = event.getY();
                if (y - activity.lastY > 0.0f) {
                    activity.bottomBar.setVisibility(View.VISIBLE);
                } else {
                    // No movement (equal Y) also hides the bar.
                    activity.bottomBar.setVisibility(View.GONE);
                }
                activity.lastY = y;
                break;
        }
        return false;
    }
}
