package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Part of the stand-in for the shop's HTTP API: reply shapes as the app's beans read them:
 * {"code", "msg", "data"} and, for lists, "totalPage" and "totalRow". The success code is the
 * one ApiClient.isSuccess accepts.
 */
public final class Reply {
    public static final String SUCCESS = "200";
    public static final int PAGE_SIZE = 10;

    private Reply() {
    }

    public static JsonObject ok(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", SUCCESS);
        reply.addProperty("msg", msg);
        return reply;
    }

    public static JsonObject ok(String msg, JsonElement data) {
        JsonObject reply = ok(msg);
        reply.add("data", data);
        return reply;
    }

    public static JsonObject data(JsonElement data) {
        return ok("success", data);
    }

    public static JsonObject list(List<JsonObject> items) {
        return data(J.array(items));
    }

    /**
     * One page (1-based) of the rows, with totalPage and totalRow. A page past the end is an
     * empty list.
     */
    public static JsonObject page(List<JsonObject> rows, int page, int pageSize) {
        if (pageSize <= 0) pageSize = PAGE_SIZE;
        if (page <= 0) page = 1;
        JsonArray data = new JsonArray();
        int from = (page - 1) * pageSize;
        for (int i = from; i < rows.size() && i < from + pageSize; i++) {
            data.add(rows.get(i));
        }
        JsonObject reply = data(data);
        reply.addProperty("totalRow", rows.size());
        reply.addProperty("totalPage", (rows.size() + pageSize - 1) / pageSize);
        return reply;
    }

    public static JsonObject page(List<JsonObject> rows, Request req) {
        return page(rows, req.page(), req.pageSize());
    }

    public static JsonObject fail(String code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    /** A file for a GET URL. */
    public static final class File {
        public final int status;
        public final String contentType;
        public final byte[] body;
        public final String fileName;

        public File(int status, String contentType, byte[] body, String fileName) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
            this.fileName = fileName;
        }
    }

    public static File file(String contentType, byte[] body, String fileName) {
        return new File(200, contentType, body, fileName);
    }

    public static File html(int status, String title, String bodyHtml) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + bodyHtml + "</body></html>";
        return new File(status, "text/html; charset=utf-8",
                page.getBytes(java.nio.charset.StandardCharsets.UTF_8), null);
    }
}
