/*
 * Loads the publishable clips from the server's /api/clip/publish endpoint and shows them through
 * two adapters over the same result. A tap in either adapter ends in selectClip, which returns the
 * chosen clip to the caller and closes the screen.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.client.config.ServerHost;
import com.dormevio.zhiyue.android.api.model.meta.ClipMetaResultData;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.okhttplib.HttpHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the clip (column) to publish to: the first six clips in a grid, the rest in a list
 * below. The choice goes back to the opener as "clipId" and "clipName".
 */
@NBSInstrumented
public class SelectPublishActivity extends Activity {
    List<ClipMetaResultData> mList = new ArrayList<>();
    ClipAdapter clipAdapter;
    ClipAdapter moreClipAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_publish);
        // The bounds 0 and 6 here and 6 and Integer.MAX_VALUE below meet at 6, so the grid and the
        // list split the clips with no overlap; the two adapters also differ in their click
        // listener.
        clipAdapter = new ClipAdapter(this, 0, 6, findViewById(R.id.publish_clips), new ClipItemClickListener(this));
        moreClipAdapter = new ClipAdapter(this, 6, Integer.MAX_VALUE, findViewById(R.id.publish_more_clips), new ClipMetaItemClickListener(this));
        // Started only after both adapters are built, so they exist when ClipMetaLoadCallback,
        // which is given this activity, handles the response.
        HttpHelper.get("http://" + ServerHost.host + "/api/clip/publish", new ClipMetaLoadCallback(this));
    }

    void selectClip(ClipMetaResultData clip) {
        // setResult must come before finish for the caller to receive the clip's id and name.
        setResult(RESULT_OK, new Intent().putExtra("clipId", clip.getClipId()).putExtra("clipName", clip.getName()));
        finish();
    }
}
