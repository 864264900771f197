/*
 * Starts deleting the order named by the itemId extra as soon as the screen is created, through
 * OrderAppealTask with RemoveOrderCallback. The retry and close buttons let the user run the
 * delete again or leave.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.os.Bundle;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.OrderAppealTask;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Deletes the order of the extra itemId as it opens; retry repeats the delete, close leaves.
 */
@NBSInstrumented
public class OrderDeleteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_delete);
        findViewById(R.id.order_delete_retry).setOnClickListener(new RetryDeleteClickListener(this));
        findViewById(R.id.order_delete_close).setOnClickListener(new FinishClickListener(this));
        // The type is always the string "1" on the first attempt.
        deleteOrder(getIntent().getStringExtra("itemId"), String.valueOf(1));
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * Each call starts a new request, so repeated retries can overlap.
     */
    void deleteOrder(String itemId, String type) {
        new OrderAppealTask(((ZhiyueApplication) getApplication()).getZhiyueModel()).removeOrder(itemId, type, new RemoveOrderCallback(this));
    }

    /**
     * Shows a toast from a string resource.
     */
    void showMessage(int resId) {
        ToastUtils.show(this, resId);
    }
}
