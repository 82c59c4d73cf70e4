package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in for the shop's HTTP API, which can't be had: a small server on 127.0.0.1 (port
 * 8090 unless another is given) answering the POST endpoints of the app's api/ApiService under
 * /Api/ with JSON built from the state in {@link ShopState}, plus the GET URLs ApiClient gives
 * out (article pages, the version's APK, an order's contract file) and the stored images.
 * Start: java -cp ... stub.server.ShopServer [port]; in tests: new ShopServer().start().
 */
public class ShopServer {
    public static final int DEFAULT_PORT = 8090;
    public static final String API = "/Api/";

    private final int port;
    private final ShopState state = new ShopState();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, FileHandler> files = new HashMap<>();
    private HttpServer server;

    public ShopServer() {
        this(DEFAULT_PORT);
    }

    public ShopServer(int port) {
        this.port = port;
        CustomerApi.register(this);
        StaffApi.register(this);
    }

    /** A POST endpoint, by its ApiService path ("User/login"). */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A GET URL under /Api/ ("Article/detail"). */
    public void file(String path, FileHandler handler) {
        files.put(path, handler);
    }

    public ShopState state() {
        return state;
    }

    public int port() {
        return server != null ? server.getAddress().getPort() : port;
    }

    public synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            // "/Api/../Uploads/x.jpg" (the avatar URL the app builds) is "/Uploads/x.jpg"
            URI uri = exchange.getRequestURI().normalize();
            String path = uri.getPath();
            String site = "http://" + host(exchange) + "/";
            if ("POST".equals(exchange.getRequestMethod()) && path.startsWith(API)) {
                post(exchange, path.substring(API.length()), site);
            } else if ("GET".equals(exchange.getRequestMethod())) {
                get(exchange, path, uri.getRawQuery(), site);
            } else {
                send(exchange, 405, "text/plain; charset=utf-8", bytes("method not allowed"), null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8",
                    bytes(Reply.fail("500", "服务器错误!").toString()), null);
        } finally {
            exchange.close();
        }
    }

    private void post(HttpExchange exchange, String path, String site) throws IOException {
        Handler handler = routes.get(path);
        String reply;
        int status = 200;
        if (handler == null) {
            status = 404;
            reply = Reply.fail("404", "接口不存在!").toString();
        } else {
            try {
                Request req = new Request(path, body(exchange), state, site);
                // written out while the state is held, so a reply may carry live records
                synchronized (state) {
                    reply = handler.handle(req).toString();
                }
            } catch (ApiError e) {
                reply = Reply.fail(e.code, e.getMessage()).toString();
            }
        }
        send(exchange, status, "application/json; charset=utf-8", bytes(reply), null);
    }

    private void get(HttpExchange exchange, String path, String query, String site) throws IOException {
        String relative = path.startsWith("/") ? path.substring(1) : path;
        // stored images and pictures
        byte[] stored = state.file(relative);
        if (stored != null) {
            send(exchange, 200, imageType(relative), stored, null);
            return;
        }
        FileHandler handler = path.startsWith(API) ? files.get(path.substring(API.length())) : null;
        if (handler == null) {
            send(exchange, 404, "text/plain; charset=utf-8", bytes("not found"), null);
            return;
        }
        Reply.File file;
        try {
            Request req = new Request(path, query(query), state, site);
            synchronized (state) {
                file = handler.handle(req);
            }
        } catch (ApiError e) {
            file = Reply.html(403, "无法打开", "<p>" + e.getMessage() + "</p>");
        }
        send(exchange, file.status, file.contentType, file.body, file.fileName);
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            return new JsonParser().parse(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError("请求格式错误!");
        }
    }

    private static JsonObject query(String rawQuery) {
        JsonObject params = new JsonObject();
        if (rawQuery == null) return params;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            try {
                params.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException ignored) {
            }
        }
        return params;
    }

    private static String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            InetSocketAddress local = exchange.getLocalAddress();
            host = local.getHostString() + ":" + local.getPort();
        }
        return host;
    }

    private static String imageType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".gif")) return "image/gif";
        return "image/jpeg";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body, String fileName)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (fileName != null) {
            exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        server.start();
        System.out.println("shop stand-in listening on http://127.0.0.1:" + server.port() + API);
    }
}
