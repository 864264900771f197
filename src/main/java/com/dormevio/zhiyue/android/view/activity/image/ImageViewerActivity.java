/*
 * Opens the image viewer through an Intent with extras images, position and share, and shows the
 * open position as "position/count" text.
 */
package com.dormevio.zhiyue.android.view.activity.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The image viewer, opened at one of its images. Only started here: it shows "position/count".
 */
public class ImageViewerActivity extends Activity {

    /**
     * The list must be an ArrayList because putStringArrayListExtra takes that type. The share
     * extra is written here but not read by onCreate.
     */
    public static void start(Context context, ArrayList<String> images, int position, boolean share) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("position", position);
        intent.putExtra("share", share);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        TextView textView = new TextView(this);
        // The position is 0-based and shown 1-based: position 2 with 5 images reads "3/5". A
        // missing list shows count 0, and a missing position defaults to 0, which shows "1/0".
        textView.setText((getIntent().getIntExtra("position", 0) + 1) + "/" + (images == null ? 0 : images.size()));
        setContentView(textView);
    }
}
