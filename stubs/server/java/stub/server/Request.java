package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the shop's HTTP API: one request as a handler sees it: the JSON body
 * (or, for GET URLs, the query parameters), the state and the site address it came in on.
 */
public class Request {
    public final String path;
    public final JsonObject body;
    public final ShopState state;
    /** "http://host:port/", as the client addressed the server. */
    public final String site;

    public Request(String path, JsonObject body, ShopState state, String site) {
        this.path = path;
        this.body = body;
        this.state = state;
        this.site = site;
    }

    /** A body field as text, "" when absent. */
    public String str(String name) {
        return J.s(body, name).trim();
    }

    public boolean has(String name) {
        return !str(name).isEmpty();
    }

    /** A field the request cannot do without: refused with the message when empty. */
    public String need(String name, String message) {
        String value = str(name);
        if (value.isEmpty()) throw new ApiError(message);
        return value;
    }

    public double num(String name) {
        return J.parse(str(name));
    }

    public JsonArray array(String name) {
        JsonElement e = body.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** "page" as a number, 1 when absent. */
    public int page() {
        int page = (int) num("page");
        return page <= 0 ? 1 : page;
    }

    /** "page_size" as a number, Reply.PAGE_SIZE when absent. */
    public int pageSize() {
        int size = (int) num("page_size");
        return size <= 0 ? Reply.PAGE_SIZE : size;
    }

    public String token() {
        return str("token");
    }

    /** The user the token belongs to; refused when there is no valid token. */
    public JsonObject user() {
        if (token().isEmpty()) {
            throw new ApiError(ApiError.NOT_LOGGED_IN, "请先登录!");
        }
        JsonObject user = state.userByToken(token());
        if (user == null) {
            throw new ApiError(ApiError.NOT_LOGGED_IN, "登录已失效，请重新登录!");
        }
        return user;
    }

    /** The user of the token, or null for a guest (empty or unknown token). */
    public JsonObject userOrNull() {
        return token().isEmpty() ? null : state.userByToken(token());
    }

    /** A logged-in staff user ("insiders" = "1"); refused otherwise. */
    public JsonObject staff() {
        JsonObject user = user();
        if (!"1".equals(J.s(user, "insiders"))) {
            throw new ApiError("无权访问!");
        }
        return user;
    }

    /** The absolute URL of a site-relative path such as "Uploads/image/1.jpg". */
    public String url(String relative) {
        if (relative == null || relative.isEmpty()) return "";
        if (relative.startsWith("http://") || relative.startsWith("https://")) return relative;
        return site + (relative.startsWith("/") ? relative.substring(1) : relative);
    }
}
