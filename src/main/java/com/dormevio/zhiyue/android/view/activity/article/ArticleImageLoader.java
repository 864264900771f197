/*
 * Downloads a list of image URLs one at a time on a new thread. Each image is stored in dir under
 * the file name ImageUrlUtils gives for its URL, and each outcome is posted to the main thread. A
 * URL whose file already exists counts as loaded and is not downloaded again. Each download writes
 * to a .part file first and is renamed to its final name only after the whole stream has been
 * copied, so a file under the final name holds a full copy.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.os.Handler;
import android.os.Looper;

import com.dormevio.zhiyue.android.utils.ImageUrlUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches an article's images into a folder, each as a file named by its key, on a background
 * thread; the callback hears each one on the main thread as it arrives. A file already there is
 * not fetched again.
 */
class ArticleImageLoader {
    interface LoadCallback {
        void onLoaded(boolean loaded, String url, File file);
    }

    final File dir;
    final Handler main = new Handler(Looper.getMainLooper());

    ArticleImageLoader(File dir) {
        this.dir = dir;
    }

    void load(List<String> urls, final LoadCallback callback) {
        // The list is copied, so later changes by the caller don't affect the running thread.
        final List<String> todo = new ArrayList<>(urls);
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (final String url : todo) {
                    final File file = new File(dir, ImageUrlUtils.getImageKey(url));
                    // Outcomes arrive in list order, one post per URL; e.g. two cached files and
                    // one failed download give true, true, false.
                    final boolean loaded = file.exists() || fetch(url, file);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoaded(loaded, url, file);
                        }
                    });
                }
            }
        }).start();
    }

    static boolean fetch(String url, File file) {
        // Creates the folder if needed; if it can't be made, opening the output stream fails and
        // the method returns false.
        file.getParentFile().mkdirs();
        File part = new File(file.getPath() + ".part");
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any failure while opening or copying removes the partial file and reports false.
            part.delete();
            return false;
        }
        // The result is whether the rename succeeded, so the caller also sees false when the
        // finished file can't be moved into place.
        return part.renameTo(file);
    }
}
