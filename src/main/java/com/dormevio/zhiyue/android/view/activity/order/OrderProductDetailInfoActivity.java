package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The detail screen of a product. Only started here: it shows the item id it was given.
 */
public class OrderProductDetailInfoActivity extends Activity {

    public static void start(Context context, String itemId, boolean editable, boolean preview) {
        Intent intent = new Intent(context, OrderProductDetailInfoActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("editable", editable);
        intent.putExtra("preview", preview);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(getIntent().getStringExtra("itemId"));
        setContentView(textView);
    }
}
