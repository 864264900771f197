package com.dormevio.zhiyue.server;

import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's backend server (see StandInServer): the routes of one area,
 * the main screen's. The app's clips live under "navClips", its main menu under "navMenu", the
 * mixed feed under "navFeed", the dating profiles (each with the "about" text the server tells of
 * its user) under "navDating", and the users who can sign in (name, password) under "users".
 */
final class NavRoutes {
    private NavRoutes() {
    }

    static void register(StandInServer server) {
        server.route("/api/app/clips", (srv, p) -> srv.list("navClips"));
        server.route("/api/app/menu", (srv, p) -> srv.object("navMenu"));
        server.route("/api/feed/mix", (srv, p) -> srv.list("navFeed"));
        server.route("/api/dating/items", (srv, p) -> srv.list("navDating"));
        server.route("/api/dating/about", (srv, p) -> {
            JsonObject item = srv.find("navDating", "id", StandInServer.param(p, "userId", ""));
            if (item == null) {
                throw new StandInServer.Fail(404, "用户不存在");
            }
            return StandInServer.message(0, StandInServer.param(item, "about", ""));
        });
        server.route("/api/user/login", (srv, p) -> {
            JsonObject user = srv.find("users", "name", StandInServer.param(p, "name", ""));
            if (user == null || !StandInServer.param(user, "password", "").equals(StandInServer.param(p, "password", null))) {
                throw new StandInServer.Fail(401, "用户名或密码错误");
            }
            JsonObject signedIn = new JsonObject();
            signedIn.addProperty("userId", StandInServer.param(user, "userId", ""));
            signedIn.addProperty("name", StandInServer.param(user, "name", ""));
            signedIn.addProperty("avatar", StandInServer.param(user, "avatar", ""));
            signedIn.addProperty("anonymous", false);
            return signedIn;
        });
    }
}
