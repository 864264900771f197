package com.dormevio.zhiyue.server;

import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's backend server (see StandInServer): the routes of one area.
 * Orders live under "orders"; status 0 is placed, 1 handled by the shop, 2 received, -1 cancelled.
 */
final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(StandInServer server) {
        server.route("/api/order/list", (srv, p) -> srv.list("orders"));
        server.route("/api/order/get", (srv, p) -> order(srv, p, "orderId"));
        server.route("/api/order/update", (srv, p) -> {
            JsonObject o = order(srv, p, "orderId");
            String status = StandInServer.param(p, "status", "");
            int now = o.get("status").getAsInt();
            if (!status.isEmpty()) {
                o.addProperty("status", Integer.parseInt(status));
            } else if (now == 0 || now == 1) {
                o.addProperty("status", now == 0 ? -1 : 2);
            } else {
                return StandInServer.message(1, "订单状态不能变更");
            }
            String remark = StandInServer.param(p, "remark", "");
            if (!remark.isEmpty() || !status.isEmpty()) {
                if (!o.has("data")) {
                    o.add("data", new JsonObject());
                }
                o.getAsJsonObject("data").addProperty("remark", remark);
            }
            return StandInServer.message(0, "");
        });
        server.route("/api/order/confirm", (srv, p) -> {
            JsonObject o = order(srv, p, "orderId");
            if (o.get("status").getAsInt() != 0) {
                return answer(o, 1, "订单不能确认处理");
            }
            o.addProperty("status", 1);
            return answer(o, 0, "");
        });
        server.route("/api/order/appeal", (srv, p) -> {
            JsonObject o = order(srv, p, "orderId");
            String reason = StandInServer.param(p, "reason", "").trim();
            if (reason.isEmpty()) {
                throw new StandInServer.Fail(400, "申诉内容不能为空");
            }
            o.addProperty("appeal", reason);
            return answer(o, 0, "");
        });
        server.route("/api/order/delete", (srv, p) -> {
            JsonObject o = srv.find("orders", "orderId", StandInServer.param(p, "itemId", ""));
            JsonObject result = new JsonObject();
            result.addProperty("result", o == null ? "1" : "0");
            result.addProperty("message", o == null ? "订单不存在" : "");
            if (o != null) {
                srv.list("orders").remove(o);
            }
            return result;
        });
    }

    /** The stored order named by the parameter; 404 when there is none. */
    static JsonObject order(StandInServer srv, JsonObject p, String name) {
        JsonObject o = srv.find("orders", "orderId", StandInServer.param(p, name, ""));
        if (o == null) {
            throw new StandInServer.Fail(404, "订单不存在");
        }
        if (!o.has("status")) {
            o.addProperty("status", 0);
        }
        return o;
    }

    /** A copy of the order with the action's code and message. */
    static JsonObject answer(JsonObject o, int code, String message) {
        JsonObject copy = o.deepCopy();
        copy.addProperty("code", code);
        copy.addProperty("message", message);
        return copy;
    }
}
