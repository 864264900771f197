package com.dormevio.zhiyue.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

/**
 * Part of the stand-in for the app's backend server (see StandInServer): the routes of one area.
 * Comments on the articles of "article_articles" live under "comment_comments"; uploaded images
 * (base64 "data") under "comment_images", voice takes under "comment_audios", grabs under
 * "comment_grabs". Only a signed-in user may comment.
 */
final class CommentRoutes {
    private CommentRoutes() {
    }

    static void register(StandInServer server) {
        server.route("/api/comment/list", (srv, p) -> {
            String articleId = StandInServer.param(p, "articleId", "");
            JsonArray result = new JsonArray();
            for (JsonElement e : srv.list("comment_comments")) {
                if (articleId.equals(StandInServer.param(e.getAsJsonObject(), "articleId", ""))) {
                    result.add(e);
                }
            }
            return result;
        });
        server.route("/api/comment/add", (srv, p) -> {
            JsonObject comment = comment(srv, p);
            JsonArray images = p.has("imageIds") ? p.getAsJsonArray("imageIds") : new JsonArray();
            for (JsonElement id : images) {
                if (srv.find("comment_images", "imageId", id.getAsString()) == null) {
                    throw new StandInServer.Fail(400, "图片不存在");
                }
            }
            if (comment.get("text").getAsString().trim().isEmpty() && images.isEmpty()) {
                throw new StandInServer.Fail(400, "评论内容不能为空");
            }
            comment.add("images", images);
            srv.list("comment_comments").add(comment);
            JsonObject result = StandInServer.message(0, "评论成功");
            result.addProperty("extra", comment.get("commentId").getAsString());
            return result;
        });
        server.route("/api/comment/grab", (srv, p) -> {
            JsonObject grab = new JsonObject();
            grab.addProperty("articleId", ArticleRoutes.article(srv, StandInServer.param(p, "articleId", "")).get("id").getAsString());
            grab.addProperty("userId", user(p));
            srv.list("comment_grabs").add(grab);
            return StandInServer.message(0, "抢到了");
        });
        server.route("/api/image/upload", (srv, p) -> {
            JsonObject image = new JsonObject();
            image.addProperty("imageId", "img" + (srv.list("comment_images").size() + 1));
            image.addProperty("size", data(p).length);
            srv.list("comment_images").add(image);
            JsonObject result = StandInServer.message(0, "");
            result.addProperty("extra", image.get("imageId").getAsString());
            return result;
        });
        server.route("/api/audio/upload", (srv, p) -> {
            JsonObject comment = comment(srv, p);
            JsonObject audio = new JsonObject();
            audio.addProperty("audioId", "audio" + (srv.list("comment_audios").size() + 1));
            audio.addProperty("size", data(p).length);
            srv.list("comment_audios").add(audio);
            comment.add("audioId", audio.get("audioId"));
            comment.addProperty("duration", Long.parseLong(StandInServer.param(p, "duration", "0")));
            srv.list("comment_comments").add(comment);
            return comment;
        });
    }

    /** A new comment of the signed-in user on an existing article, from the request's fields. */
    static JsonObject comment(StandInServer srv, JsonObject p) {
        String user = user(p);
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", "c" + (srv.list("comment_comments").size() + 1));
        comment.add("articleId", ArticleRoutes.article(srv, StandInServer.param(p, "articleId", "")).get("id"));
        comment.addProperty("replyTo", StandInServer.param(p, "commentId", "0"));
        comment.addProperty("userId", user);
        comment.addProperty("text", StandInServer.param(p, "text", ""));
        comment.addProperty("commentType", Integer.parseInt(StandInServer.param(p, "commentType", "0")));
        comment.addProperty("areaId", StandInServer.param(p, "areaId", ""));
        return comment;
    }

    static String user(JsonObject p) {
        String user = StandInServer.param(p, "_user", "");
        if (user.isEmpty()) {
            throw new StandInServer.Fail(401, "请先登录");
        }
        return user;
    }

    static byte[] data(JsonObject p) {
        byte[] data = Base64.getDecoder().decode(StandInServer.param(p, "data", ""));
        if (data.length == 0) {
            throw new StandInServer.Fail(400, "文件为空");
        }
        return data;
    }
}
