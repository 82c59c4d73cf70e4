package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Part of the stand-in for the shop's HTTP API (which can't be had): everything the server knows,
 * in memory, seeded from the one data file shop-seed.json (on the class path, from
 * stubs/server/data). Records are JSON objects whose fields carry the names the app's beans read.
 * Tests read and change it through these methods; reset() reloads the seed.
 */
public class ShopState {
    public static final String SEED = "/shop-seed.json";

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, JsonObject> objects = new LinkedHashMap<>();
    // phone -> last code Sms/send made; phone -> code Sms/check_code accepted
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> checkedCodes = new HashMap<>();
    // token -> user id
    private final Map<String, String> tokens = new HashMap<>();
    // site-relative path -> file (uploaded images, seeded pictures)
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private Long clock;
    private int serial;

    public ShopState() {
        reset();
    }

    /** Drops every change and loads the seed again. */
    public synchronized void reset() {
        tables.clear();
        objects.clear();
        smsCodes.clear();
        checkedCodes.clear();
        tokens.clear();
        files.clear();
        clock = null;
        serial = 0;
        JsonObject seed = readSeed();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonArray()) {
                List<JsonObject> rows = table(entry.getKey());
                for (JsonElement row : value.getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            } else if (value.isJsonObject()) {
                objects.put(entry.getKey(), value.getAsJsonObject());
            }
        }
        int n = 0;
        for (JsonObject picture : table("pictures")) {
            files.put(J.s(picture, "path"), picture(J.s(picture, "color"), n++));
        }
        // the staff records' dates are relative to now
        StaffApi.resolveDates(this);
    }

    private static JsonObject readSeed() {
        try (InputStream in = open()) {
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
    }

    private static InputStream open() throws IOException {
        InputStream in = ShopState.class.getResourceAsStream(SEED);
        if (in != null) return in;
        // started from the project root without the data folder on the class path
        File file = new File("stubs/server/data" + SEED);
        if (file.isFile()) return new FileInputStream(file);
        throw new IOException(SEED + " is neither on the class path nor in stubs/server/data");
    }

    // tables and objects

    /** A table of records by its seed key (created empty when the seed has none). */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** A single-object seed entry: "contact", "version", "settings". */
    public synchronized JsonObject object(String name) {
        JsonObject o = objects.get(name);
        if (o == null) {
            o = new JsonObject();
            objects.put(name, o);
        }
        return o;
    }

    public List<JsonObject> users() {
        return table("users");
    }

    public List<JsonObject> products() {
        return table("products");
    }

    public List<JsonObject> orders() {
        return table("orders");
    }

    /** 码头 (matou): {id, name, cheti_price, stop_cart}. */
    public List<JsonObject> docks() {
        return table("matou");
    }

    /** 煤种 (meizhong): {id, name}. */
    public List<JsonObject> coalTypes() {
        return table("meizhong");
    }

    public List<JsonObject> contracts() {
        return table("contracts");
    }

    public List<JsonObject> coupons() {
        return table("coupons");
    }

    public JsonObject settings() {
        return object("settings");
    }

    /** The first record of the table whose field has the value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (J.s(row, field).equals(value)) return row;
        }
        return null;
    }

    /** All records of the table whose field has the value. */
    public synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (J.s(row, field).equals(value)) rows.add(row);
        }
        return rows;
    }

    /** The user's record in the table whose field has the value, or null. */
    public synchronized JsonObject userRecord(String table, String userId, String field, String value) {
        for (JsonObject row : where(table, "user_id", userId)) {
            if (J.s(row, field).equals(value)) return row;
        }
        return null;
    }

    public JsonObject byId(String table, String id) {
        return id == null || id.isEmpty() ? null : find(table, "id", id);
    }

    /** One more than the largest numeric id of the table. */
    public synchronized String nextId(String table) {
        int max = 0;
        for (JsonObject row : table(table)) {
            max = Math.max(max, J.i(row, "id"));
        }
        return String.valueOf(max + 1);
    }

    public String dockName(String id) {
        return J.s(byId("matou", id), "name");
    }

    public String coalName(String id) {
        return J.s(byId("meizhong", id), "name");
    }

    // orders

    /** Order states as the app's tabs name them: 1 待处理 ... 6 作废. */
    public static final String[] ORDER_STATES = {"", "待处理", "待审核", "已审核", "余量待装", "执行完毕", "作废"};

    public static String stateText(String state) {
        int n = (int) J.parse(state);
        return n >= 1 && n < ORDER_STATES.length ? ORDER_STATES[n] : "";
    }

    /** Moves an order on: state, state_text, and the contract download once it is audited. */
    public synchronized void setOrderState(JsonObject order, String state) {
        order.addProperty("state", state);
        order.addProperty("state_text", stateText(state));
        int n = (int) J.parse(state);
        order.addProperty("download_contract", n >= 3 && n <= 5 ? 1 : 0);
    }

    public JsonObject order(String id) {
        return byId("orders", id);
    }

    // users and tokens

    public JsonObject user(String id) {
        return byId("users", id);
    }

    public JsonObject userByName(String name) {
        return find("users", "name", name);
    }

    public JsonObject userByTel(String tel) {
        return find("users", "tel", tel);
    }

    /** Hands out a new token for the user (earlier tokens stay valid). */
    public synchronized String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, J.s(user, "id"));
        user.addProperty("token", token);
        return token;
    }

    public synchronized JsonObject userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : user(id);
    }

    /** The md5 the app sends for a password (lower-case hex). */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // SMS codes

    /** A new random 6-digit code for the phone; it replaces the phone's earlier one. */
    public synchronized String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** The last code Sms/send made for the phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized boolean isSmsCode(String phone, String code) {
        return code != null && !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    /** Sms/check_code accepted this code for the phone. */
    public synchronized void markChecked(String phone, String code) {
        checkedCodes.put(phone, code);
    }

    public synchronized boolean isCheckedCode(String phone, String code) {
        return code != null && !code.isEmpty() && code.equals(checkedCodes.get(phone));
    }

    /** A code is used up once an account change has taken it. */
    public synchronized void useSmsCode(String phone) {
        smsCodes.remove(phone);
        checkedCodes.remove(phone);
    }

    // files

    public synchronized void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** A stored file by its site-relative path ("Uploads/image/1.jpg"), or null. */
    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    public synchronized boolean hasFile(String path) {
        return files.containsKey(path);
    }

    // time and numbers

    /** Now, or the time a test fixed with setClock. */
    public synchronized long now() {
        return clock != null ? clock : System.currentTimeMillis();
    }

    /** Fixes "now" (null: the real clock again). */
    public synchronized void setClock(Long millis) {
        clock = millis;
    }

    /** A new order number: yyMMddHHmmss of now plus a 3-digit serial. */
    public synchronized String newOrderNo() {
        serial = (serial + 1) % 1000;
        return J.date(now(), "yyMMddHHmmss") + String.format("%03d", serial);
    }

    /** Version/android's answer; tests raise it to show the update dialog. */
    public synchronized void setVersion(String versionCode, String versionName) {
        object("version").addProperty("version_code", versionCode);
        object("version").addProperty("version_name", versionName);
    }

    // a seeded picture: a coloured PNG with a few stripes
    private static byte[] picture(String color, int n) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        Color base = color.isEmpty() ? new Color(0x3F51B5) : Color.decode(color);
        g.setColor(base);
        g.fillRect(0, 0, 320, 160);
        g.setColor(base.brighter());
        for (int x = -160 + 20 * n; x < 320; x += 80) {
            g.fillRect(x, 0, 30, 160);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
