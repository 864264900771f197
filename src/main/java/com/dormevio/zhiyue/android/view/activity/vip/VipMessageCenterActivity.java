/*
 * Lists the signed-in user's messages. onCreate sets up a MessageListAdapter, registers the
 * activity as its back listener, attaches the adapter to the list and starts a background
 * getMessages call. MessageLoadCallback shows a progress header while the call runs, then either
 * hands the list to the adapter or shows an error or empty-state text. onBack just finishes the
 * activity.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * The message center: loads the signed-in user's messages and lists them, each row opening its
 * target. A row that hands the user on to an action leaves the center.
 */
@NBSInstrumented
public class VipMessageCenterActivity extends Activity implements MessageListAdapter.BackListener {
    MessageListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_message_center);
        adapter = new MessageListAdapter(this);
        // Set right after construction and before the adapter is attached, so no row is ever shown
        // while the listener is unset.
        adapter.backListener = this;
        ((ListView) findViewById(R.id.message_list)).setAdapter(adapter);
        // The adapter starts empty, so the list shows no rows until the callback hands over
        // messages.
        AsyncTaskHelper.run(() -> ((ZhiyueApplication) getApplication()).getZhiyueModel().getMessages(), new MessageLoadCallback());
    }

    @Override
    public void onBack() {
        finish();
    }

    class MessageLoadCallback implements AsyncTaskHelper.ActionCallback {
        @Override
        public void onBegin() {
            // Shown when loading begins; handle hides it again on every outcome.
            findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void handle(Exception e, Object data, int count) {
            findViewById(R.id.header_progress).setVisibility(View.GONE);
            TextView status = findViewById(R.id.message_status);
            // The cast runs before e is checked: a null result casts to null, but a result that is
            // not a List throws here.
            List<Message> messages = (List<Message>) data;
            // An error shows its message; null or empty data shows the empty text; only a
            // non-empty list reaches the adapter, and its early return skips showing the status.
            if (e != null) {
                status.setText(e.getMessage());
            } else if (messages == null || messages.isEmpty()) {
                status.setText(R.string.message_empty);
            } else {
                adapter.setMessages(messages);
                return;
            }
            // Reached only in the error and empty cases.
            status.setVisibility(View.VISIBLE);
        }
    }
}
