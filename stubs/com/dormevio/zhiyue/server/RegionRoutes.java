package com.dormevio.zhiyue.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in for the app's backend server (see StandInServer): the routes of one area.
 * Regions ("regions": id, name, appId, lng, lat) listed nearest first from lbs ("lng,lat"), 20 a
 * page; the selected region ("regionSelected"); second-hand goods ("secondGoods": id, title,
 * summary, clipId, typeId, areaId, tradeType, isNew, extra, price) filtered, sorted and paged by
 * offset, with the filter they were found by as params; their categories ("secondTypes": id, name,
 * children).
 */
final class RegionRoutes {
    static final int REGION_PAGE = 20;

    private RegionRoutes() {
    }

    static void register(StandInServer server) {
        server.route("/api/region/list", RegionRoutes::regions);
        server.route("/api/region/set", (srv, p) -> {
            JsonObject region = srv.find("regions", "id", StandInServer.param(p, "regionId", ""));
            if (region == null) {
                throw new StandInServer.Fail(404, "no such region");
            }
            srv.state().addProperty("regionSelected", region.get("id").getAsString());
            return region;
        });
        server.route("/api/second/types", (srv, p) -> srv.list("secondTypes"));
        server.route("/api/second/list", (srv, p) -> goods(srv, p, ""));
        server.route("/api/second/search", (srv, p) -> goods(srv, p, StandInServer.param(p, "keyword", "")));
    }

    static Object regions(StandInServer srv, JsonObject p) {
        String lbs = StandInServer.param(p, "lbs", "");
        String keyword = StandInServer.param(p, "keyword", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : srv.list("regions")) {
            JsonObject region = e.getAsJsonObject().deepCopy();
            if (!region.get("name").getAsString().contains(keyword)) {
                continue;
            }
            if (lbs.contains(",") && region.has("lng")) {
                String[] at = lbs.split(",");
                region.addProperty("distance", distance(Double.parseDouble(at[0]), Double.parseDouble(at[1]),
                        region.get("lng").getAsDouble(), region.get("lat").getAsDouble()));
            }
            found.add(region);
        }
        if (lbs.contains(",")) {
            found.sort(Comparator.comparingInt(r -> r.has("distance") ? r.get("distance").getAsInt() : Integer.MAX_VALUE));
        }
        int offset = Integer.parseInt(StandInServer.param(p, "offset", "0"));
        JsonObject page = new JsonObject();
        JsonArray items = new JsonArray();
        for (int i = offset; i < found.size() && i < offset + REGION_PAGE; i++) {
            items.add(found.get(i));
        }
        page.add("items", items);
        if (offset + REGION_PAGE < found.size()) {
            page.addProperty("next", String.valueOf(offset + REGION_PAGE));
        }
        return page;
    }

    /** Metres between two points (lng, lat in degrees) on the earth. */
    static int distance(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    static Object goods(StandInServer srv, JsonObject p, String keyword) {
        String clipId = StandInServer.param(p, "clipId", "");
        String typeId = StandInServer.param(p, "typeId", "");
        String areaId = StandInServer.param(p, "areaId", "");
        int tradeType = Integer.parseInt(StandInServer.param(p, "tradeType", "0"));
        boolean isNew = Boolean.parseBoolean(StandInServer.param(p, "isNew", "false"));
        boolean extra = Boolean.parseBoolean(StandInServer.param(p, "extraOption", "false"));
        int minPrice = Integer.parseInt(StandInServer.param(p, "minPrice", "-1"));
        int maxPrice = Integer.parseInt(StandInServer.param(p, "maxPrice", "-1"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : srv.list("secondGoods")) {
            JsonObject g = e.getAsJsonObject();
            int price = g.has("price") ? g.get("price").getAsInt() : 0;
            if (!clipId.isEmpty() && g.has("clipId") && !clipId.equals(g.get("clipId").getAsString())
                    || !typeId.isEmpty() && !typeId.equals(text(g, "typeId")) && !typeId.equals(parentType(srv, text(g, "typeId")))
                    || !areaId.isEmpty() && !areaId.equals(text(g, "areaId"))
                    || tradeType > 0 && (!g.has("tradeType") || g.get("tradeType").getAsInt() != tradeType)
                    || isNew && !(g.has("isNew") && g.get("isNew").getAsBoolean())
                    || extra && !(g.has("extra") && g.get("extra").getAsBoolean())
                    || minPrice >= 0 && price < minPrice || maxPrice >= 0 && price > maxPrice
                    || !text(g, "title").contains(keyword)) {
                continue;
            }
            found.add(g);
        }
        String sortId = StandInServer.param(p, "sortId", "");
        if ("1".equals(sortId)) {
            found.sort(Comparator.comparingInt(g -> g.get("price").getAsInt()));
        } else if ("2".equals(sortId)) {
            found.sort(Comparator.comparingInt(g -> -g.get("price").getAsInt()));
        }
        int offset = Integer.parseInt(StandInServer.param(p, "offset", "0"));
        int size = Integer.parseInt(StandInServer.param(p, "size", "20"));
        JsonObject page = new JsonObject();
        JsonArray articles = new JsonArray();
        for (int i = offset; i < found.size() && i < offset + size; i++) {
            articles.add(found.get(i));
        }
        page.add("articles", articles);
        page.addProperty("next", offset + size < found.size() ? offset + size : -1);
        StringBuilder params = new StringBuilder();
        for (String name : p.keySet()) {
            if (!name.startsWith("_") && !name.equals("offset") && !name.equals("size")) {
                params.append(params.length() > 0 ? "&" : "").append(name).append('=').append(p.get(name).getAsString());
            }
        }
        page.addProperty("params", params.toString());
        return page;
    }

    static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    /** The id of the category that holds sub-category typeId, or "". */
    static String parentType(StandInServer srv, String typeId) {
        for (JsonElement e : srv.list("secondTypes")) {
            JsonObject type = e.getAsJsonObject();
            for (JsonElement child : type.has("children") ? type.getAsJsonArray("children") : new JsonArray()) {
                if (typeId.equals(text(child.getAsJsonObject(), "id"))) {
                    return text(type, "id");
                }
            }
        }
        return "";
    }
}
