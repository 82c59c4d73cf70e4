package stub.server;

/**
 * Part of the stand-in for the shop's HTTP API: one GET URL that ApiClient gives out (article
 * page, APK, contract file). The query parameters are read through the Request like a body.
 */
public interface FileHandler {
    Reply.File handle(Request req);
}
