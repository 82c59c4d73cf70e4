/*
 * The one-argument constructor sets code to FAIL.
 */
package stub.server;

/**
 * Part of the stand-in for the shop's HTTP API (which can't be had): a refused request. The
 * server answers it as {"code": code, "msg": message}; the message is what the app shows.
 */
public class ApiError extends RuntimeException {
    public static final String FAIL = "400";
    public static final String NOT_LOGGED_IN = "401";

    public final String code;

    public ApiError(String message) {
        this(FAIL, message);
    }

    public ApiError(String code, String message) {
        super(message);
        this.code = code;
    }
}
