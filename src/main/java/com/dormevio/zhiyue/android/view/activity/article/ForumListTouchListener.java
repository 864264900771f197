package com.dormevio.zhiyue.android.view.activity.article;

import android.view.MotionEvent;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class ForumListTouchListener implements LoadMoreListView.TouchListener {
    final ArticleForumActivity activity;

    ForumListTouchListener(ArticleForumActivity articleForumActivity) {
        activity = articleForumActivity;
    }

    public boolean onTouchEvent(MotionEvent event) {
        float move;
        switch (event.getAction()) {
            // 0 is ACTION_DOWN and 2 is ACTION_MOVE. Resetting lastY on each down keeps a new
            // gesture from comparing against the last one.
            case 0:
                activity.lastY = event.getY();
                break;
            case 2:
                // show the bar when scrolling down, hide it when scrolling up
                move = event.getY();
                if (move - activity.lastY > 0.0f) {
                    activity.bottomBar.setVisibility(0);
                } else {
                    // No movement (equal Y) also hides the bar.
                    activity.bottomBar.setVisibility(8);
                }
                activity.lastY = move;
                break;
        }
        return false;
    }
}
