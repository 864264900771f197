/*
 * Loads the order named by the orderId extra through OrderAppealTask, reporting to
 * AppealLoadCallback. initView then lists the order's product images and wires the submit button.
 * OrderAppealCallback sets RESULT_OK and closes the screen after a successful action. The payType
 * extra is written by start but not read in this class.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductCountMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.OrderAppealTask;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The customer's appeal on an order (extras orderId, payType): it loads the order, shows its
 * products' images and submits the reason the customer writes.
 */
@NBSInstrumented
public class OrderCustomerAppealActivity extends Activity {
    /**
     * Not assigned anywhere in this class; initView reads it, so it must be set before initView
     * runs.
     */
    OrderOrderMeta order;

    public static void start(Activity activity, String orderId, String payType, int requestCode) {
        Intent intent = new Intent(activity, OrderCustomerAppealActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("payType", payType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_customer_appeal);
        // Uses getAppModel, whereas the other order screens build OrderAppealTask from
        // getZhiyueModel.
        new OrderAppealTask(((ZhiyueApplication) getApplication()).getAppModel())
                .queryOrder(getIntent().getStringExtra("orderId"), new AppealLoadCallback(this));
    }

    public Activity getActivity() {
        return this;
    }

    void initView() {
        ((TextView) findViewById(R.id.order_title)).setText(order.getOrderId());
        LinearLayout images = findViewById(R.id.order_images);
        // Clearing first means a second initView call does not duplicate the images.
        images.removeAllViews();
        if (order.getProducts() != null) {
            for (OrderProductCountMeta product : order.getProducts()) {
                // A product with a null image array contributes no images.
                for (String url : product.getImages() == null ? new String[0] : product.getImages()) {
                    ImageView image = new ImageView(this);
                    // Each image is a fixed 160 by 160 pixel view, and the same size is requested
                    // from the loader.
                    images.addView(image, new LinearLayout.LayoutParams(160, 160));
                    ((ZhiyueApplication) getApplication()).getImageLoader().loadImage(url, 160, 160, image, new ImageLoadNoopListener(this));
                }
            }
        }
        // The appeal text view is handed to the submit listener, which reads the reason from it at
        // tap time.
        findViewById(R.id.order_appeal_submit).setOnClickListener(new OrderAppealClickListener(this, findViewById(R.id.order_appeal_text)));
    }

    class OrderAppealCallback implements OrderAppealTask.OrderActionCallback {
        @Override
        public void onBegin() {
            findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
        }

        @Override
        public void onResult(Exception e, OrderOrderMeta result) {
            findViewById(R.id.header_progress).setVisibility(View.GONE);
            // An exception, a null result and a nonzero code all count as failure. The message is
            // action_fail followed by the exception's message and then the result's message, with
            // no separator. A null result adds nothing.
            if (e != null || result == null || result.getCode() != 0) {
                ToastUtils.show(getActivity(), getString(R.string.action_fail) + (e != null ? e.getMessage() : "")
                        + (result != null ? result.getMessage() : ""));
            } else {
                ToastUtils.show(getActivity(), R.string.action_success);
                // The result is set before finish, so the caller sees RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
