package com.okhttplib;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.okhttplib.a.e;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Stand-in for the HTTP+JSON helper's request entry: a real GET on a background thread, the JSON
 * body parsed with Gson into the callback's bean (or a List of them), and the answer handed to the
 * callback on the main thread.
 */
public final class HttpHelper {
    private HttpHelper() {
    }

    public static void get(final String url, final e<?> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final a_2 response = fetch(url, callback);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.onResponse(response);
                        } catch (Exception ignored) {
                            // a failing callback ends this response only
                        }
                    }
                });
            }
        }).start();
    }

    static a_2 fetch(String url, e<?> callback) {
        int status = -1;
        String body = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            body = out.toString("UTF-8");
            if (status < 200 || status >= 300) {
                return new a_2(false, null);
            }
            Class<?> bean = callback.parserResultBean();
            Object data = body;
            if (bean != null) {
                data = List.class.equals(callback.parserResultListOrMap())
                        ? new Gson().fromJson(body, TypeToken.getParameterized(List.class, bean).getType())
                        : new Gson().fromJson(body, bean);
            }
            return new a_2(true, data);
        } catch (Exception ex) {
            return new a_2(false, null);
        }
    }
}
