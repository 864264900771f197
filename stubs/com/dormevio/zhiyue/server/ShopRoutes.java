package com.dormevio.zhiyue.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend server (see StandInServer): the routes of one area.
 * A shop's products live under "shopProducts" (id, itemId, name, price, stock, type, createTime,
 * productPin: offline, productEditable, top); topped products lead the list.
 */
final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(StandInServer server) {
        server.route("/api/shop/products", (srv, p) -> {
            String itemId = StandInServer.param(p, "itemId", "");
            boolean online = Boolean.parseBoolean(StandInServer.param(p, "online", "true"));
            boolean offline = Boolean.parseBoolean(StandInServer.param(p, "offline", "true"));
            boolean group = Boolean.parseBoolean(StandInServer.param(p, "group", "true"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : srv.list("shopProducts")) {
                JsonObject o = e.getAsJsonObject();
                boolean pin = flag(o, "productPin");
                if (!itemId.isEmpty() && !itemId.equals(text(o, "itemId"))
                        || !(pin ? offline : online)
                        || !group && o.has("type") && o.get("type").getAsInt() == 2
                        || !matches(o, "categoryId", StandInServer.param(p, "categoryId", "-1"))
                        || !matches(o, "brandId", StandInServer.param(p, "brandId", "-1"))) {
                    continue;
                }
                found.add(o);
            }
            Comparator<JsonObject> order = Comparator.comparing(o -> !flag(o, "top"));
            if ("1".equals(StandInServer.param(p, "sortType", ""))) {
                Comparator<JsonObject> created = Comparator.comparingLong(o -> o.has("createTime") ? o.get("createTime").getAsLong() : 0);
                order = order.thenComparing("1".equals(StandInServer.param(p, "sortOrder", "1")) ? created.reversed() : created);
            }
            found.sort(order);
            JsonArray answer = new JsonArray();
            found.forEach(answer::add);
            return answer;
        });
        server.route("/api/shop/products/update", (srv, p) -> {
            String action = StandInServer.param(p, "action", "");
            if (!p.has("ids") || !p.get("ids").isJsonObject() || p.getAsJsonObject("ids").size() == 0) {
                throw new StandInServer.Fail(400, "no products");
            }
            List<JsonObject> products = new ArrayList<>();
            for (Map.Entry<String, JsonElement> id : p.getAsJsonObject("ids").entrySet()) {
                products.add(product(srv, id.getKey()));
            }
            for (JsonObject o : products) {
                switch (action) {
                    case "online":
                    case "offline":
                        o.addProperty("productPin", action.equals("offline"));
                        break;
                    case "untop":
                        o.addProperty("top", false);
                        break;
                    default:
                        throw new StandInServer.Fail(400, "unknown action " + action);
                }
            }
            return StandInServer.message(0, "");
        });
        server.route("/api/shop/product/top", (srv, p) -> {
            JsonObject o = product(srv, StandInServer.param(p, "productId", ""));
            o.addProperty("top", Boolean.parseBoolean(StandInServer.param(p, "top", "false")));
            return StandInServer.message(0, "");
        });
    }

    private static JsonObject product(StandInServer srv, String id) {
        JsonObject o = srv.find("shopProducts", "id", id);
        if (o == null) {
            throw new StandInServer.Fail(404, "no product " + id);
        }
        return o;
    }

    private static boolean matches(JsonObject o, String field, String wanted) {
        return "-1".equals(wanted) || wanted.equals(text(o, field));
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static boolean flag(JsonObject o, String field) {
        return o.has(field) && o.get(field).getAsBoolean();
    }
}
