/*
 * Builds the dating page. The constructor binds a JiaoyouAdapter and an item-click listener to the
 * page's list. init sets the title and starts a background load of the dating profiles from the
 * model. The load's result reaches the adapter through JiaoyouLoadCallback, and a tap reaches
 * JiaoyouItemDialog through JiaoyouItemClickListener; both read this controller's activity,
 * adapter and isClose.
 */
package com.dormevio.zhiyue.android.jiaoyou;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.adapter.JiaoyouAdapter;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.activity.page.PageController;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

/**
 * The dating page: the dating profiles from the server; a tap opens one in JiaoyouItemDialog,
 * with a close button when isClose is set.
 */
public class JiaoyouController extends PageController {
    final String title;
    final boolean isClose;
    final JiaoyouAdapter adapter;

    public JiaoyouController(Activity activity, View view, String title, boolean isClose) {
        super(activity, view);
        this.title = title;
        this.isClose = isClose;
        adapter = new JiaoyouAdapter(activity);
        ListView listView = view.findViewById(R.id.lv_jiaoyou);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new JiaoyouItemClickListener(this));
    }

    @Override
    public boolean init(Bundle urlExtraData, Object param) {
        // A null title leaves the layout's own text in place.
        if (title != null) {
            ((TextView) view.findViewById(R.id.tv_jiaoyou_title)).setText(title);
        }
        final ZhiyueModel model = ZhiyueApplication.getInstance().getZhiyueModel();
        // Runs off the main thread because model calls block; the list stays empty until the
        // callback fills it.
        AsyncTaskHelper.run(() -> model.getDatingItems(), new JiaoyouLoadCallback(this));
        return super.init(urlExtraData, param);
    }
}
