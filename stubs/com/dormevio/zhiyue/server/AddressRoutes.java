package com.dormevio.zhiyue.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's backend server (see StandInServer): the routes of one area.
 * The user's addresses live under "addresses" (address_id, fullname, shipping_telephone, zone, city,
 * region, address, is_default); the service radius options under "addressRadii" ({id, name}) and
 * the saved radius, an option's id, under "addressRadius".
 */
final class AddressRoutes {
    private AddressRoutes() {
    }

    static void register(StandInServer server) {
        server.route("/api/address/list", (srv, p) -> srv.list("addresses"));
        server.route("/api/address/delete", (srv, p) -> {
            JsonObject address = srv.find("addresses", "address_id", StandInServer.param(p, "addressId", ""));
            if (address == null) {
                return StandInServer.message(1, "地址不存在");
            }
            srv.list("addresses").remove(address);
            return StandInServer.message(0, "");
        });
        server.route("/api/address/default", (srv, p) -> {
            String id = StandInServer.param(p, "addressId", "");
            if (srv.find("addresses", "address_id", id) == null) {
                return StandInServer.message(1, "地址不存在");
            }
            for (JsonElement e : srv.list("addresses")) {
                JsonObject address = e.getAsJsonObject();
                address.addProperty("is_default", id.equals(StandInServer.param(address, "address_id", "")));
            }
            return StandInServer.message(0, "");
        });
        server.route("/api/address/radius/list", (srv, p) -> srv.list("addressRadii"));
        server.route("/api/address/radius/save", (srv, p) -> {
            String radius = StandInServer.param(p, "radius", "");
            if (srv.find("addressRadii", "id", radius) == null) {
                throw new StandInServer.Fail(400, "服务范围无效");
            }
            srv.state().addProperty("addressRadius", radius);
            return StandInServer.message(0, "");
        });
    }
}
