package com.dormevio.zhiyue.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's backend server (see StandInServer): the routes of one area.
 * Articles live under "article_articles" (a user's own article is also their draft, which they may
 * edit or delete), recommended cards under "article_recommends", the clips one can publish to under
 * "article_clips"; phone and link logs go to "article_logs" and shares to "article_shares".
 */
final class ArticleRoutes {
    private ArticleRoutes() {
    }

    static void register(StandInServer server) {
        server.route("/api/article/get", (srv, p) -> article(srv, StandInServer.param(p, "articleId", "")));
        server.route("/api/article/recommend", (srv, p) -> {
            String articleId = StandInServer.param(p, "articleId", "");
            for (JsonElement e : srv.list("article_recommends")) {
                if (!articleId.equals(StandInServer.param(e.getAsJsonObject(), "articleId", ""))) {
                    return e;
                }
            }
            return JsonNull.INSTANCE;
        });
        server.route("/api/article/log", (srv, p) -> {
            srv.list("article_logs").add(p.deepCopy());
            return StandInServer.message(0, "");
        });
        server.route("/api/article/share", (srv, p) -> {
            article(srv, StandInServer.param(p, "articleId", ""));
            srv.list("article_shares").add(p.deepCopy());
            return StandInServer.message(0, "分享成功");
        });
        server.route("/api/clip/publish", (srv, p) -> {
            JsonObject result = new JsonObject();
            result.add("data", srv.list("article_clips"));
            return result;
        });
        server.route("/api/draft/delete", (srv, p) -> {
            JsonObject draft = srv.find("article_articles", "id", StandInServer.param(p, "draftId", ""));
            if (draft == null) {
                return StandInServer.message(1, "草稿不存在");
            }
            if (!StandInServer.param(draft, "userId", "").equals(StandInServer.param(p, "_user", ""))) {
                return StandInServer.message(2, "只能删除自己的草稿");
            }
            srv.list("article_articles").remove(draft);
            return StandInServer.message(0, "");
        });
        server.route("/api/draft/update", (srv, p) -> {
            JsonObject draft = article(srv, StandInServer.param(p, "draftId", ""));
            if (!StandInServer.param(draft, "userId", "").equals(StandInServer.param(p, "_user", ""))) {
                return StandInServer.message(2, "只能编辑自己的草稿");
            }
            draft.addProperty("title", StandInServer.param(p, "title", ""));
            JsonObject result = StandInServer.message(0, "");
            result.addProperty("extra", "http://" + srv.host() + "/a/" + draft.get("id").getAsString());
            return result;
        });
    }

    static JsonObject article(StandInServer srv, String id) {
        JsonObject article = srv.find("article_articles", "id", id);
        if (article == null) {
            throw new StandInServer.Fail(404, "文章不存在");
        }
        return article;
    }
}
