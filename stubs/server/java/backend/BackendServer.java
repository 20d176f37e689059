// Part of the backend stand-in: a replacement for the app's server, which can't be had here.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Backend stand-in: POST / takes the envelope {"module","code","data"} and answers
 * {"code","msg","data"}; GET /www/<file> serves the shipped pages and images; POST /upload keeps an
 * uploaded image (field "image") in memory and serves it at GET /files/<name>.
 */
public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static final Map<String, byte[]> FILES = Collections.synchronizedMap(new LinkedHashMap<>());
    private static volatile int port = 18600;
    private final HttpServer server;

    static {
        StartApi.register();
        HomeApi.register();
        PayApi.register();
        OrderListApi.register();
        MemberApi.register();
        WalletApi.register();
        SettingsApi.register();
    }

    private BackendServer(HttpServer server) {
        this.server = server;
    }

    static void route(String module, String code, Handler h) {
        ROUTES.put(module + "/" + code, h);
    }

    static String url(String path) {
        return "http://127.0.0.1:" + port + path;
    }

    public static BackendServer start(int port) {
        HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        BackendServer.port = port;
        s.createContext("/", BackendServer::envelope);
        s.createContext("/www/", ex -> serveFile(ex, Catalogue.root().resolve("stubs/server/www")));
        s.createContext("/upload", BackendServer::upload);
        s.createContext("/files/", ex -> {
            String name = ex.getRequestURI().getPath().substring("/files/".length());
            send(ex, FILES.get(name), type(name));
        });
        s.setExecutor(Executors.newCachedThreadPool());
        s.start();
        return new BackendServer(s);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18600);
        System.out.println("backend listening on " + url("/"));
    }

    private static void envelope(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod()) || !"/".equals(ex.getRequestURI().getPath())) {
            send(ex, null, null);
            return;
        }
        String module = "", code = "";
        JsonObject reply = new JsonObject();
        try {
            JsonObject env = JsonParser.parseString(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
            module = Store.str(env, "module");
            code = Store.str(env, "code");
            JsonElement data = env.get("data");
            Handler h = ROUTES.get(module + "/" + code);
            if (h == null) throw new ApiError(404, "未知接口 " + module + " " + code);
            Object result = h.handle(data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject());
            reply.addProperty("code", 0);
            reply.addProperty("msg", "ok");
            reply.add("data", GSON.toJsonTree(result));
        } catch (ApiError e) {
            reply.addProperty("code", e.code);
            reply.addProperty("msg", e.getMessage());
            reply.add("data", null);
        } catch (Exception e) {
            e.printStackTrace();
            reply.addProperty("code", 500);
            reply.addProperty("msg", "服务器错误");
            reply.add("data", null);
        }
        System.out.println(module + " " + code + " -> " + reply.get("code") + " " + reply.get("msg").getAsString());
        sendJson(ex, reply);
    }

    private static void serveFile(HttpExchange ex, Path dir) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/www/".length());
        Path p = dir.resolve(name).normalize();
        send(ex, p.startsWith(dir.normalize()) && Files.isRegularFile(p) ? Files.readAllBytes(p) : null, type(name));
    }

    /** Multipart upload: the file part named "image" is kept and its URL answered. */
    private static void upload(HttpExchange ex) throws IOException {
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = ct.indexOf("boundary=");
        JsonObject reply = new JsonObject();
        String part = null;
        if (b >= 0) {
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
            for (String p : body.split("--" + ct.substring(b + 9).replace("\"", ""))) {
                int end = p.indexOf("\r\n\r\n");
                if (end > 0 && p.substring(0, end).contains("name=\"image\"")) part = p;
            }
        }
        if (part == null) {
            reply.addProperty("code", 1);
            reply.addProperty("msg", "请选择图片");
            reply.add("data", null);
        } else {
            int end = part.indexOf("\r\n\r\n");
            String head = part.substring(0, end);
            int f = head.indexOf("filename=\"");
            String file = f < 0 ? "image" : head.substring(f + 10, head.indexOf('"', f + 10));
            String name = (FILES.size() + 1) + "_" + file.replaceAll("[^A-Za-z0-9._-]", "_");
            FILES.put(name, part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            JsonObject data = new JsonObject();
            data.add("upload_list", GSON.toJsonTree(Collections.singletonList(url("/files/" + name))));
            reply.addProperty("code", 0);
            reply.addProperty("msg", "ok");
            reply.add("data", data);
        }
        sendJson(ex, reply);
    }

    private static String type(String name) {
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static void sendJson(HttpExchange ex, JsonObject reply) throws IOException {
        send(ex, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** 404 when bytes is null. */
    private static void send(HttpExchange ex, byte[] bytes, String type) throws IOException {
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
