/*
 * A Runnable that removes the host's card view from its container and clears the host's runnable
 * field, so the host no longer holds this task.
 */
package com.dormevio.zhiyue.android.view.widget;

/**
 * Takes the recommended card off the screen when its time is up.
 */
class ArticleBvoDismissTask implements Runnable {
    final ArticleBvoLoadCallback callback;

    ArticleBvoDismissTask(ArticleBvoLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.host.bvoContainer.removeView(callback.host.bvoView);
        callback.host.runnable = null;
    }
}
