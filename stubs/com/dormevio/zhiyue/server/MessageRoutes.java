package com.dormevio.zhiyue.server;

import com.google.gson.JsonArray;

/**
 * Part of the stand-in for the app's backend server (see StandInServer): the routes of one area.
 * Messages live under "messages", one array per receiving user id.
 */
final class MessageRoutes {
    private MessageRoutes() {
    }

    static void register(StandInServer server) {
        server.route("/api/message/list", (srv, p) -> {
            String user = StandInServer.param(p, "_user", "");
            if (user.isEmpty()) {
                throw new StandInServer.Fail(401, "请先登录");
            }
            return srv.object("messages").has(user) ? srv.object("messages").get(user) : new JsonArray();
        });
    }
}
