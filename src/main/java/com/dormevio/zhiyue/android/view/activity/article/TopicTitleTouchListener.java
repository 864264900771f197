/*
 * Opens the topic list only when a touch lands on the topic title's text, not on empty space in
 * the title view. On ACTION_DOWN it measures the title with the view's paint and works out how
 * many lines it wraps to within the padded width. It then finds the touched line and checks the x
 * position against where the text ends on that line. It returns false in every case, so the view
 * still receives the event.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicListActivity;

class TopicTitleTouchListener implements View.OnTouchListener {
    final ArticleForumActivity activity;

    TopicTitleTouchListener(ArticleForumActivity articleForumActivity) {
        activity = articleForumActivity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                String title = "";
                if (activity.subjectInfo != null) {
                    title = activity.subjectInfo.getTitle();
                }
                // A missing subjectInfo or a blank title ignores the touch.
                if (!StringUtils.isNotBlank(title)) {
                    return false;
                }
                // open the topic list only when the touch hits the title text
                Paint paint = activity.titleView.getPaint();
                Rect rect = new Rect();
                paint.getTextBounds(title, 0, title.length(), rect);
                int width = rect.width();
                int height = rect.height();
                int y = (int) event.getY();
                int x = (int) event.getX();
                // The width available for text inside the horizontal padding, used as the wrapping
                // width.
                int contentWidth = (activity.titleView.getWidth() - activity.titleView.getPaddingLeft()) - activity.titleView.getPaddingRight();
                // lineCount is the number of lines the title needs: the ceiling of text width over
                // content width, with a minimum of 1. E.g. 500 px of text in 200 px gives 3.
                int lineCount = width % contentWidth != 0 ? (width / contentWidth) + 1 : width / contentWidth;
                if (lineCount == 0) {
                    lineCount++;
                }
                // Touches below the last estimated line are ignored. With 3 lines of height 40 and
                // top padding 10, y must be at most 130.
                if (y <= (lineCount * height) + activity.titleView.getPaddingTop()) {
                    // the touched line, counted from 1 below the top padding
                    y = (y - activity.titleView.getPaddingTop()) / height + 1;
                    // A touch at least one line height above where the text starts gives 0, which
                    // is counted as the first line.
                    if (y == 0) {
                        y = 1;
                    }
                    // Only a touch on the last line can open the list; touches on earlier lines do
                    // nothing.
                    if (y == lineCount) {
                        if (lineCount == 1) {
                            // On a single line, the touch opens the list when x is within the text
                            // width.
                            if (x <= width) {
                                // The clip id comes from subjectInfo when it is not blank, and
                                // from the article otherwise.
                                TopicListActivity.start(activity.getActivity(), activity.subjectInfo.getSubjectId(), StringUtils.isNotBlank(activity.subjectInfo.getClipId()) ? activity.subjectInfo.getClipId() : activity.article.getClipId(), "other", 0);
                            }
                            break;
                        }
                        if (x <= width - (contentWidth * (lineCount - 1))) {
                            TopicListActivity.start(activity.getActivity(), activity.subjectInfo.getSubjectId(), StringUtils.isNotBlank(activity.subjectInfo.getClipId()) ? activity.subjectInfo.getClipId() : activity.article.getClipId(), "other", 0);
                        }
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }
}
