/*
 * Page controller for a column's street page, which doubles as a group-buying page when isGroup is
 * set. It refuses to initialise without a column id and sets the page title on show.
 */
package com.dormevio.zhiyue.android.view.activity.order.street;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.page.PageController;

/**
 * The street (or, with isGroup, the group-buying) page of one column; without its column it
 * can't be shown.
 */
public class StreetController extends PageController {
    final int requestCode;
    final String columnId;
    final String groupName;
    final boolean isGroup;

    public StreetController(Activity activity, View view, int requestCode, String columnId, String groupName,
                            boolean isGroup) {
        super(activity, view);
        this.requestCode = requestCode;
        this.columnId = columnId;
        this.groupName = groupName;
        this.isGroup = isGroup;
    }

    @Override
    public boolean init(Bundle urlExtraData, Object param) {
        // Short-circuit: a blank columnId returns false without calling super, so the page stays
        // uninitialised; otherwise the base marks it initialised.
        return StringUtils.isNotBlank(columnId) && super.init(urlExtraData, param);
    }

    /**
     * The title is groupName for a group page and the nav_street string otherwise; nothing else is
     * drawn here.
     */
    @Override
    public void show(Object param, boolean reshow) {
        ((TextView) view.findViewById(R.id.tv_street_title)).setText(isGroup ? groupName : activity.getString(R.string.nav_street));
    }
}
