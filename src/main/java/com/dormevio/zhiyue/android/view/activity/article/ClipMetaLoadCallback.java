/*
 * HTTP callback that loads clip metadata for SelectPublishActivity. It stores the list on the
 * activity and gives that same list to both clip adapters.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.api.model.meta.ClipMetaResult;
import com.okhttplib.a.e;
import com.okhttplib.a_2;

import java.io.IOException;

class ClipMetaLoadCallback extends e {
    final SelectPublishActivity activity;
    ClipMetaLoadCallback(SelectPublishActivity selectPublishActivity) {
        activity = selectPublishActivity;
    }
    @Override
    public void onResponse(a_2 response) throws IOException {
        super.onResponse(response);
        // The list and adapters change only when asS() is true and the data is non-null; otherwise
        // the earlier list stays.
        if (response.asS()) {
            ClipMetaResult clipMetaResult = (ClipMetaResult) response.getData();
            if (clipMetaResult != null) {
                activity.mList = clipMetaResult.getData();
                activity.clipAdapter.setData(activity.mList);
                activity.moreClipAdapter.setData(activity.mList);
            }
        }
    }
    @Override
    public Class parserResultBean() {
        return ClipMetaResult.class;
    }
}
