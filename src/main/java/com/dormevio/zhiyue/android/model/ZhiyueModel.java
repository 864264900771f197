package com.dormevio.zhiyue.android.model;

import com.dormevio.zhiyue.android.api.client.ApiErrors.ApiException;
import com.dormevio.zhiyue.android.api.client.config.ServerHost;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.http.HttpException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The app's data: every call is an HTTP request with JSON in and out to the server at
 * ServerHost.host. Calls block, so they run in tasks; the signed-in user and the app's clips are
 * kept here once loaded.
 */
public class ZhiyueModel {
    final Gson gson = new Gson();
    private volatile User user = User.anonymousUser();
    private volatile ClipMetaList appClips = new ClipMetaList();

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user == null ? User.anonymousUser() : user;
    }

    /** Signs in at the server; the user it answers becomes the current user. */
    public User login(String name, String password) throws HttpException, ApiException {
        User signedIn = post("/api/user/login", User.class, "name", name, "password", password);
        setUser(signedIn);
        return signedIn;
    }

    /** The clips loaded last, empty before the first load. */
    public ClipMetaList getAppClips() {
        return appClips;
    }

    /** Loads the app's clips from the server and keeps them. */
    public ClipMetaList loadAppClips() throws HttpException, ApiException {
        ClipMetaList clips = get("/api/app/clips", ClipMetaList.class);
        appClips = clips == null ? new ClipMetaList() : clips;
        return appClips;
    }

    /** GET path?params; params are name, value pairs; the body is read as type. */
    public <T> T get(String path, Type type, Object... params) throws HttpException, ApiException {
        String query = query(params);
        return gson.fromJson(request("GET", path + (query.isEmpty() ? "" : "?" + query), null), type);
    }

    /** POST path with params as a JSON object; the body is read as type. */
    public <T> T post(String path, Type type, Object... params) throws HttpException, ApiException {
        JsonObject body = new JsonObject();
        for (int i = 0; i + 1 < params.length; i += 2) {
            Object value = params[i + 1];
            if (value == null) {
                continue;
            }
            body.add(String.valueOf(params[i]), gson.toJsonTree(value));
        }
        return gson.fromJson(request("POST", path, body.toString()), type);
    }

    /** The user's id for requests, or "" when anonymous. */
    protected String userId() {
        User current = user;
        return current.isAnonymous() || current.getUserId() == null ? "" : current.getUserId();
    }

    private static String query(Object... params) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(String.valueOf(params[i]), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(String.valueOf(params[i + 1]), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    private String request(String method, String path, String body) throws HttpException, ApiException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://" + ServerHost.host + path).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            String current = userId();
            if (!current.isEmpty()) {
                connection.setRequestProperty("X-User", current);
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            String text = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
            if (status >= 400) {
                String message = text;
                try {
                    message = JsonParser.parseString(text).getAsJsonObject().get("message").getAsString();
                } catch (RuntimeException ignored) {
                    // not the server's JSON: keep the body as the message
                }
                throw new ApiException(status, message);
            }
            return text;
        } catch (IOException e) {
            throw new HttpException(String.valueOf(e.getMessage()), e);
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
