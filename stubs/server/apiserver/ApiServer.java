// Stand-in for the app's own API server, which can't be had: a small working server written from
// the app's callers (network/), serving a folder of theme files. See the README.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * GET config.php?id=VLW, VLW/themes.php?debug=..., VLW/download.php?theme=..&low_res=..&app_ver=..,
 * and the image host's VLW/thumbnails/group_GROUP.png and VLW/previews/CODENAME.jpg.
 * Data folder: config.json, catalogue.json (themes; "added_days_ago" instead of "added_on" keeps a
 * theme new, "min_app_version" marks one that needs a newer app), files/CODENAME.hq / .lq, and
 * thumbnails/ and previews/ with the images.
 * Files are read on every request, so a change to the folder shows at once.
 */
public final class ApiServer {
    private final File dataDir;
    private final HttpServer server;

    public ApiServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/config.php", exchange -> respond(exchange, config(query(exchange))));
        server.createContext("/VLW/themes.php", exchange -> respond(exchange, themes()));
        server.createContext("/VLW/download.php", exchange -> download(exchange, query(exchange)));
        server.createContext("/VLW/thumbnails/", exchange -> image(exchange, "image/png"));
        server.createContext("/VLW/previews/", exchange -> image(exchange, "image/jpeg"));
        server.start();
    }

    /** The base URL the app's Retrofit takes, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private Response config(Map<String, String> query) throws IOException {
        if (!"VLW".equals(query.get("id"))) return new Response(404, "{\"code\":404,\"error\":\"Unknown app\"}");
        return new Response(200, read("config.json").toString());
    }

    private Response themes() throws IOException {
        JsonArray themes = new JsonArray();
        for (JsonElement element : read("catalogue.json").getAsJsonArray("themes")) {
            JsonObject theme = element.getAsJsonObject().deepCopy();
            String codename = theme.get("codename").getAsString();
            if (theme.has("added_days_ago")) {
                long days = theme.remove("added_days_ago").getAsLong();
                theme.addProperty("added_on", System.currentTimeMillis() / 1000 - days * 24 * 60 * 60);
            }
            theme.remove("min_app_version");
            theme.addProperty("hash", md5(file(codename, false)));
            theme.addProperty("hash_lq", md5(file(codename, true)));
            themes.add(theme);
        }
        JsonObject body = new JsonObject();
        body.add("themes", themes);
        return new Response(200, body.toString());
    }

    private void download(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonObject theme = null;
        for (JsonElement element : read("catalogue.json").getAsJsonArray("themes")) {
            if (element.getAsJsonObject().get("codename").getAsString().equals(query.get("theme"))) {
                theme = element.getAsJsonObject();
            }
        }
        if (theme == null) {
            respond(exchange, new Response(404, "{\"code\":404,\"error\":\"Unknown theme\"}"));
            return;
        }
        int appVersion = Integer.parseInt(query.getOrDefault("app_ver", "0"));
        if (theme.has("min_app_version") && appVersion < theme.get("min_app_version").getAsInt()) {
            respond(exchange, new Response(406, "{\"code\":406,\"error\":\"Update the app\"}"));
            return;
        }
        send(exchange, "application/octet-stream", file(query.get("theme"), Boolean.parseBoolean(query.get("low_res"))));
    }

    private void image(HttpExchange exchange, String type) throws IOException {
        File file = new File(dataDir, exchange.getRequestURI().getPath().substring("/VLW/".length()));
        if (!file.isFile()) {
            respond(exchange, new Response(404, "{\"code\":404,\"error\":\"Unknown image\"}"));
            return;
        }
        send(exchange, type, file);
    }

    private static void send(HttpExchange exchange, String type, File file) throws IOException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private File file(String codename, boolean lowRes) {
        return new File(dataDir, "files/" + codename + (lowRes ? ".lq" : ".hq"));
    }

    private JsonObject read(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
        return new Gson().fromJson(text, JsonObject.class);
    }

    private static String md5(File file) throws IOException {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static final class Response {
        final int code;
        final String body;

        Response(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    private static void respond(HttpExchange exchange, Response response) throws IOException {
        byte[] bytes = response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(response.code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Usage: ApiServer [port] [data folder]; prints its base URL and serves until stopped. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        System.out.println("API stand-in serving " + data + " at " + new ApiServer(data, port).url());
    }
}
