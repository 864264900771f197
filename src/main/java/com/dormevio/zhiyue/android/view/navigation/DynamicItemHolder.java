/*
 * Inflates one dynamic row at construction; setDynamic stores the article, bind writes its
 * creator's name and title into that row, and getView returns the row.
 */
package com.dormevio.zhiyue.android.view.navigation;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;

/**
 * A subject card's latest dynamic (a post in the subject): its author and title.
 */
public class DynamicItemHolder {
    final Activity activity;
    final View view;
    VoArticleDetail dynamic;

    public DynamicItemHolder(Activity activity) {
        this.activity = activity;
        view = View.inflate(activity, R.layout.feed_item_dynamic, null);
    }

    /**
     * Returns this so calls can chain; it must be called before bind, which reads the stored
     * dynamic. A null creator shows an empty name.
     */
    public DynamicItemHolder setDynamic(VoArticleDetail dynamic) {
        this.dynamic = dynamic;
        return this;
    }

    public void bind(View parent, MixFeedItemBvo item) {
        ((TextView) view.findViewById(R.id.tv_fid_name))
                .setText(dynamic.getCreator() != null ? dynamic.getCreator().getName() : "");
        ((TextView) view.findViewById(R.id.tv_fid_title)).setText(dynamic.getTitle());
    }

    public View getView() {
        return view;
    }
}
