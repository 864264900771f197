package com.dormevio.zhiyue.server;

import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's backend server (see StandInServer): the help area's routes.
 * State: "helpTags" (tag groups, as the tag picker reads them), "helpContacts" (a contact per
 * user) and "helpPosts" (posts sent).
 */
final class HelpRoutes {
    private HelpRoutes() {
    }

    static void register(StandInServer server) {
        server.route("/api/help/tags", (srv, p) -> srv.list("helpTags"));
        server.route("/api/help/contact", (srv, p) -> {
            String name = StandInServer.param(p, "name", "").trim();
            String phone = StandInServer.param(p, "phone", "").trim();
            if (name.isEmpty() || phone.isEmpty()) {
                throw new StandInServer.Fail(400, "name and phone are required");
            }
            String user = StandInServer.param(p, "_user", "");
            JsonObject contact = srv.find("helpContacts", "userId", user);
            if (contact == null) {
                contact = new JsonObject();
                contact.addProperty("userId", user);
                srv.list("helpContacts").add(contact);
            }
            contact.addProperty("name", name);
            contact.addProperty("phone", phone);
            return contact;
        });
        server.route("/api/help/post", (srv, p) -> {
            if (StandInServer.param(p, "title", "").trim().length() < 5) {
                throw new StandInServer.Fail(400, "title too short");
            }
            JsonObject post = p.deepCopy();
            post.remove("_user");
            post.addProperty("userId", StandInServer.param(p, "_user", ""));
            post.addProperty("postId", String.valueOf(srv.list("helpPosts").size() + 1));
            srv.list("helpPosts").add(post);
            return StandInServer.message(0, post.get("postId").getAsString());
        });
    }
}
