package com.dormevio.zhiyue.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend server, which can't be had here: a small HTTP server on
 * 127.0.0.1 (JDK's com.sun.net.httpserver), JSON in and out. Its state is a JSON object held in
 * memory, loaded from the data file (or text) given at its start; each area's routes (the
 * *Routes classes beside this one) read and change that state for real.
 *
 * A request's parameters are its query string and, for a POST, its JSON (or form) body, merged
 * into one JsonObject; the signed-in user's id, sent as the X-User header, is its "_user". A route answers any object, written as JSON with status 200;
 * throwing {@link Fail} answers {"code": status, "message": ...} with that status.
 */
public class StandInServer {
    public interface Route {
        Object handle(StandInServer server, JsonObject params) throws Exception;
    }

    /** A refused request: its status and the server's message. */
    public static class Fail extends RuntimeException {
        final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final Gson GSON = new Gson();
    private final JsonObject state;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    public StandInServer(JsonObject state) {
        this.state = state;
        NavRoutes.register(this);
        MessageRoutes.register(this);
        CommentRoutes.register(this);
        OrderRoutes.register(this);
        ShopRoutes.register(this);
        ArticleRoutes.register(this);
        HelpRoutes.register(this);
        RegionRoutes.register(this);
        AddressRoutes.register(this);
    }

    /** Starts a server on a free port of 127.0.0.1 over the given JSON state. */
    public static StandInServer start(String json) throws IOException {
        StandInServer server = new StandInServer(JsonParser.parseString(json).getAsJsonObject());
        server.listen(0);
        return server;
    }

    /** Starts a server on the given port over a data file, or over every *.json of a folder merged. */
    public static StandInServer startFile(String path, int port) throws IOException {
        JsonObject state = new JsonObject();
        java.util.List<java.nio.file.Path> files = new java.util.ArrayList<>();
        if (Files.isDirectory(Paths.get(path))) {
            try (java.util.stream.Stream<java.nio.file.Path> all = Files.list(Paths.get(path))) {
                all.filter(p -> p.toString().endsWith(".json")).sorted().forEach(files::add);
            }
        } else {
            files.add(Paths.get(path));
        }
        for (java.nio.file.Path file : files) {
            String json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
                state.add(e.getKey(), e.getValue());
            }
        }
        StandInServer server = new StandInServer(state);
        server.listen(port);
        return server;
    }

    public synchronized void route(String path, Route route) {
        routes.put(path, route);
    }

    void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** "host:port" of this server, the value for ServerHost.host. */
    public String host() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** The whole state. */
    public JsonObject state() {
        return state;
    }

    /** The state's array under key, created empty when missing. */
    public synchronized JsonArray list(String key) {
        if (!state.has(key) || !state.get(key).isJsonArray()) {
            state.add(key, new JsonArray());
        }
        return state.getAsJsonArray(key);
    }

    /** The state's object under key, created empty when missing. */
    public synchronized JsonObject object(String key) {
        if (!state.has(key) || !state.get(key).isJsonObject()) {
            state.add(key, new JsonObject());
        }
        return state.getAsJsonObject(key);
    }

    /** The first object of the array under key whose field equals value, or null. */
    public synchronized JsonObject find(String key, String field, String value) {
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** A parameter's value, or def when it is absent. */
    public static String param(JsonObject params, String name, String def) {
        return params.has(name) && !params.get(name).isJsonNull() ? params.get(name).getAsString() : def;
    }

    /** {"code": code, "message": message}, the app's ActionMessage. */
    public static JsonObject message(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            JsonObject params = new JsonObject();
            readPairs(exchange.getRequestURI().getRawQuery(), params);
            String body = read(exchange.getRequestBody());
            if (!body.isEmpty()) {
                if (body.startsWith("{")) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                        params.add(e.getKey(), e.getValue());
                    }
                } else {
                    readPairs(body, params);
                }
            }
            String user = exchange.getRequestHeaders().getFirst("X-User");
            if (user != null) {
                params.addProperty("_user", user);
            }
            Route route;
            synchronized (this) {
                route = routes.get(exchange.getRequestURI().getPath());
            }
            if (route == null) {
                throw new Fail(404, "no route " + exchange.getRequestURI().getPath());
            }
            Object result;
            synchronized (this) {
                result = route.handle(this, params);
            }
            answer = result instanceof JsonElement ? result.toString() : GSON.toJson(result);
        } catch (Fail f) {
            status = f.status;
            answer = message(f.status, f.getMessage()).toString();
        } catch (Exception e) {
            status = 500;
            answer = message(500, String.valueOf(e)).toString();
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void readPairs(String text, JsonObject into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.addProperty(key, value);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Runs the stand-in until stopped: StandInServer [data file or folder, default stubs/data] [port]. */
    public static void main(String[] args) throws Exception {
        StandInServer server = startFile(args.length > 0 ? args[0] : "stubs/data",
                args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("stand-in server on " + server.host());
        Thread.currentThread().join();
    }
}
