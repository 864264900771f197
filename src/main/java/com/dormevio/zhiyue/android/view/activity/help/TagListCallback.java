/*
 * Receives the tag list response for the tag selector. It asks the parser for a List of
 * ClipTagFilterMeta. On success, it hands the first entry's children to the activity to show.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;

import java.io.IOException;
import java.util.List;

class TagListCallback extends com.okhttplib.a.e<ClipTagFilterMeta> {
    final HelpTagSelectorActivity activity;

    TagListCallback(HelpTagSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public Class parserResultListOrMap() {
        return List.class;
    }

    @Override
    public Class<ClipTagFilterMeta> parserResultBean() {
        return ClipTagFilterMeta.class;
    }

    @Override
    public void onResponse(com.okhttplib.a_2 resp) throws IOException {
        super.onResponse(resp);
        // When resp.asS() is false, nothing beyond the superclass handling happens here.
        if (resp.asS()) {
            List<ClipTagFilterMeta> data = (List<ClipTagFilterMeta>) resp.getData();

            // A null or empty list shows the fetch-failure toast. Otherwise only element 0 is
            // read, and any later elements are ignored.
            if (null != data && data.size() > 0) {
                // The same child list is passed to both showTags and showTagGroups.
                activity.showTags(data.get(0).getChildren());
                activity.showTagGroups(data.get(0).getChildren());
            } else {
                ToastUtils.showToast(activity.getActivity(), activity.getString(R.string.error_get_fail));
            }
        }
    }
}
