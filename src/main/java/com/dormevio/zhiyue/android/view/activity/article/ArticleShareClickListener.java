/*
 * Starts an article share in the background when the user confirms a dialog. The listener holds
 * the frame, the text and the callback it was built with. Each click builds a new ArticleShareTask
 * from this listener, so the task can read those three values.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.os.AsyncTask;
import android.view.View;

import com.dormevio.zhiyue.android.view.helper.ShareHelper;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ArticleShareClickListener implements ConfirmDialog.ConfirmDialogListener {
    final ArticleActivityFrame frame;
    final String text;
    final ShareHelper.ShareCallback callback;
    ArticleShareClickListener(ArticleActivityFrame frame, String text, ShareHelper.ShareCallback callback) {
        super();
        this.frame = frame;
        this.text = text;
        this.callback = callback;
    }
    @Override
    public void onClick(View v) {
         // The trace enter and exit calls bracket the whole click, so the task start is recorded
         // inside the traced event.
         NBSEventTraceEngine.onClickEventEnter(v, this);
        ArticleShareTask task = new ArticleShareTask(this);
        Void[] params = new Void[0];
        // An AsyncTask goes through the NBS instrumentation so its run is traced; anything else is
        // started directly. Both paths pass an empty parameter array.
        if (task instanceof AsyncTask) {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
        } else {
            task.execute(params);
        }
         NBSEventTraceEngine.onClickEventExit();
    }
}
