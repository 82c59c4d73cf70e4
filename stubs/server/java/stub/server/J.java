package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Part of the stand-in for the shop's HTTP API: small helpers for the JSON records the state
 * keeps (every value is stored as a String, as the app's beans read them).
 */
public final class J {
    private J() {
    }

    /** The value as text; "" when absent or null. */
    public static String s(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) return e.getAsString();
        return e.toString();
    }

    /** The value as a number; 0 when absent, empty or not a number. */
    public static double d(JsonObject o, String key) {
        return parse(s(o, key));
    }

    public static int i(JsonObject o, String key) {
        return (int) Math.round(d(o, key));
    }

    public static double parse(String text) {
        if (text == null) return 0;
        try {
            return Double.parseDouble(text.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isNumber(String text) {
        if (text == null || text.trim().isEmpty()) return false;
        try {
            Double.parseDouble(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Money: two decimals at most, no trailing zeros ("650", "12.5"). */
    public static String money(double v) {
        return plain(new BigDecimal(v).setScale(2, RoundingMode.HALF_UP));
    }

    /** Tonnage: three decimals at most, no trailing zeros. */
    public static String ton(double v) {
        return plain(new BigDecimal(v).setScale(3, RoundingMode.HALF_UP));
    }

    private static String plain(BigDecimal b) {
        b = b.stripTrailingZeros();
        if (b.scale() < 0) b = b.setScale(0);
        String text = b.toPlainString();
        return "-0".equals(text) ? "0" : text;
    }

    public static void put(JsonObject o, String key, String value) {
        o.addProperty(key, value == null ? "" : value);
    }

    public static void put(JsonObject o, String key, double value) {
        o.addProperty(key, money(value));
    }

    public static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    public static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    public static JsonPrimitive text(String value) {
        return new JsonPrimitive(value == null ? "" : value);
    }

    public static String date(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** yyyy-MM-dd HH:mm:ss, the form the records' addtime has. */
    public static String time(long millis) {
        return date(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /** Millis of a "yyyy-MM-dd[ HH:mm:ss]" text; -1 when it does not parse. */
    public static long millis(String text) {
        if (text == null) return -1;
        String t = text.trim();
        String pattern = t.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            SimpleDateFormat f = new SimpleDateFormat(pattern);
            f.setLenient(false);
            return f.parse(t).getTime();
        } catch (Exception e) {
            return -1;
        }
    }
}
