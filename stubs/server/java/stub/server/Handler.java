package stub.server;

import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the shop's HTTP API: one POST endpoint under /Api/. It answers with
 * the reply object (build it with {@link Reply}) or throws {@link ApiError}.
 */
public interface Handler {
    JsonObject handle(Request req);
}
