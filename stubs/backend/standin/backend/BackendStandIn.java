/*
 * Stand-in for the app maker's backend and the cricket data feed, which cannot be reached here: a small HTTP server
 * on 127.0.0.1 that serves, under one base path /api/, every call the app makes (APIService, APIInterFace and the
 * two points tables). Every answer is worked out from its data (data/*.json beside it) and the request.
 * Run alone: main(port [, data directory]), or the port from -Dbackend.port (default 8080); point the app at it
 * with -Dbackend.url=http://127.0.0.1:PORT/api/
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import static standin.backend.CricketFeed.obj;

public final class BackendStandIn {

    private final HttpServer server;
    private final CricketFeed feed;
    private final JsonObject settings;
    private final List<Map<String, String>> feedback = new ArrayList<>();

    private BackendStandIn(int port, Path dataDir) throws IOException {
        settings = new JsonParser().parse(new String(Files.readAllBytes(dataDir.resolve("settings.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        feed = new CricketFeed(dataDir, settings);
        settings.getAsJsonObject("images").entrySet().forEach(e -> feed.imageColors.put(e.getKey(), e.getValue().getAsString()));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1 (port 0 = any free port) with the data files of dataDir. */
    public static BackendStandIn start(int port, Path dataDir) throws IOException {
        return new BackendStandIn(port, dataDir);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        BackendStandIn s = start(port, Paths.get(args.length > 1 ? args[1] : "stubs/backend/data"));
        System.out.println("Backend stand-in serving " + s.baseUrl() + " (run the app with -Dbackend.url=" + s.baseUrl() + ")");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonElement body;
        try {
            String path = ex.getRequestURI().getPath().substring("/api/".length());
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort()) + "/api/";
            boolean camel = q.getOrDefault("jsconfig", "").contains("eccn:true");
            if (path.startsWith("img/") && path.endsWith(".png") && feed.imageColors.containsKey(path.substring(4, path.length() - 4))) {
                send(ex, 200, "image/png", png(feed.imageColors.get(path.substring(4, path.length() - 4))));
                return;
            }
            switch (path) {
                case "cric-api": {
                    String key = ex.getRequestHeaders().getFirst("AuthorizationKey");
                    if (key == null || key.trim().isEmpty()) {
                        code = 401;
                        body = status(false, "AuthorizationKey header required");
                        break;
                    }
                    body = obj("status", true, "data", obj("criapi", base, "criapipoint", base + "points-table", "criapipoint2022", base + "points-table-2022"));
                    break;
                }
                case "qureka-ad": {
                    JsonObject qureka = settings.getAsJsonObject("qureka");
                    body = obj("status", true, "data", obj("flage", qureka.get("show"), "url", qureka.get("url"),
                            "image", base + "img/" + qureka.get("image").getAsString() + ".png"));
                    break;
                }
                case "ads-config": {
                    JsonObject ads = settings.getAsJsonObject("ads");
                    body = obj("status", true, "message", "Ad config for " + ex.getRequestHeaders().getFirst("Authorization"), "data",
                            obj("publisher_id", ads.get("publisher_id"), "publisher_name", ads.get("publisher_name"), "publishers", obj("admob", ads.get("admob"))));
                    break;
                }
                case "feedback": {
                    if ("GET".equals(ex.getRequestMethod())) { // what was stored, for tests
                        synchronized (feedback) {
                            body = new Gson().toJsonTree(feedback);
                        }
                        break;
                    }
                    if (!"POST".equals(ex.getRequestMethod())) {
                        code = 405;
                        body = status(false, "POST the feedback form");
                        break;
                    }
                    Map<String, String> form = params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    if (form.getOrDefault("title", "").trim().isEmpty() || form.getOrDefault("description", "").trim().isEmpty()) {
                        body = status(false, "Please give a title and a description");
                        break;
                    }
                    form.put("received", Instant.now().toString());
                    int n;
                    synchronized (feedback) {
                        feedback.add(form);
                        n = feedback.size();
                    }
                    body = status(true, "Thank you! Your feedback \"" + form.get("title") + "\" was received (no. " + n + ")");
                    break;
                }
                case "points-table":
                    body = feed.pointsTable(base);
                    break;
                case "points-table-2022":
                    body = feed.pointsTable2022();
                    break;
                case "views/fixtures":
                    body = recase(feed.fixtures(base, count(q, "CompletedFixturesCount"), count(q, "InProgressFixturesCount"),
                            count(q, "UpcomingFixturesCount")), camel);
                    break;
                case "views/comments":
                case "views/scorecard": {
                    CricketFeed.Fixture f = feed.fixtureById.get(Integer.parseInt(q.getOrDefault("FixtureId", "")));
                    if (f == null) {
                        code = 404;
                        body = status(false, "No fixture " + q.get("FixtureId"));
                    } else if (path.equals("views/scorecard")) {
                        body = recase(feed.scorecard(f, base), camel);
                    } else {
                        String inning = q.getOrDefault("InningNumber", "");
                        String last = q.getOrDefault("lastOverNumber", "");
                        body = recase(feed.comments(f, inning.isEmpty() ? f.innings.size() : Integer.parseInt(inning), count(q, "OverLimit"),
                                last.isEmpty() ? 0 : Integer.parseInt(last), q.getOrDefault("CommentType", "")), camel);
                    }
                    break;
                }
                default:
                    code = 404;
                    body = status(false, "Unknown path " + path);
            }
        } catch (NumberFormatException e) {
            code = 400;
            body = status(false, "Bad number: " + e.getMessage());
        }
        send(ex, code, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject status(boolean ok, String message) {
        return obj("status", ok, "message", message);
    }

    /** A count parameter; absent or empty means no limit. */
    private static int count(Map<String, String> q, String name) {
        String v = q.getOrDefault(name, "");
        return v.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(v);
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** The feed's keys are camelCase with jsconfig=eccn:true, PascalCase otherwise. */
    private static JsonElement recase(JsonElement e, boolean camel) {
        if (camel) return e;
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(recase(x, false)));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        e.getAsJsonObject().entrySet().forEach(x -> o.add(Character.toUpperCase(x.getKey().charAt(0)) + x.getKey().substring(1), recase(x.getValue(), false)));
        return o;
    }

    /** A solid square in the colour the data gives the team, player or image: the stand-in's placeholder art. */
    private static byte[] png(String color) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(color).getRGB();
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
