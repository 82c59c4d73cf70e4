/*
 * Answers the app's customer calls from the ShopState. register(ShopServer) binds each path to a
 * handler, which reads its arguments from the Request, throws ApiError with the text the app shows
 * at the first failed check, then reads or changes the state's JSON rows and wraps the result with
 * Reply. Records are JsonObjects with string ids, found through byId, where and userRecord.
 * addOrder checks every item before changing anything, then take holds stock or reserve, draft,
 * coupon, wallet and tie; cancelOrder calls take with sign -1 to return them. SMS codes come from
 * sendSms and are spent by register(Request), forget, changeProfile and addOrder.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Part of the stand-in for the shop's HTTP API (which can't be had): the customer endpoints of
 * the app's api/ApiService (account, products, collect, cart, coupons, orders, team buying,
 * special buying, wallet, uploads) and the GET URLs of ApiClient. Each reply is built from the
 * request and the state; field names are those the app's beans read.
 */
public final class CustomerApi {
    private static final String PHONE = "1\\d{10}";

    private CustomerApi() {
    }

    public static void register(ShopServer server) {
        // account
        server.route("User/login", CustomerApi::login);
        server.route("Ucenter/user_info", CustomerApi::userInfo);
        server.route("User/register2mobile", CustomerApi::register);
        server.route("User/forget", CustomerApi::forget);
        server.route("Sms/send", CustomerApi::sendSms);
        server.route("Sms/check_code", CustomerApi::checkCode);
        server.route("Ucenter/change2mobile", CustomerApi::changeProfile);
        server.route("Ucenter/change_base", CustomerApi::changeAvatar);
        server.route("Ucenter/tie", CustomerApi::applyTie);
        server.route("Ucenter/wallet", CustomerApi::wallet);
        server.route("Version/android", req -> Reply.data(J.copy(req.state.object("version"))));
        server.route("Upload/image_base64", CustomerApi::uploadImage);
        // columns and home
        server.route("Column/matou", req -> types(req, "matou"));
        server.route("Column/meizhong", req -> types(req, "meizhong"));
        server.route("Column/payment", req -> types(req, "payment"));
        server.route("Column/matou_detail", CustomerApi::cheTiPrices);
        server.route("Other/adjust_price", CustomerApi::adjustPrices);
        server.route("App/index", CustomerApi::adverts);
        server.route("Other/contact_info", req -> Reply.data(J.copy(req.state.object("contact"))));
        server.route("Product/top10", CustomerApi::topProducts);
        server.route("Product/_list", CustomerApi::products);
        // collect and cart
        server.route("Collect/_list", CustomerApi::collects);
        server.route("Collect/add", CustomerApi::addCollect);
        server.route("Collect/delete", CustomerApi::deleteCollect);
        server.route("Shopping/add", CustomerApi::addToCart);
        server.route("Shopping/number", CustomerApi::cartNumber);
        server.route("Shopping/_list", CustomerApi::cart);
        server.route("Shopping/delete", CustomerApi::deleteCartRow);
        server.route("Shopping/update", CustomerApi::updateCart);
        server.route("Reserved/_list", CustomerApi::reserves);
        // coupons
        server.route("Coupon/_list", CustomerApi::coupons);
        server.route("Coupon/receive", CustomerApi::receiveCoupon);
        // orders
        server.route("Order/add", CustomerApi::addOrder);
        server.route("Order/_list", CustomerApi::orders);
        server.route("Order/cancel", CustomerApi::cancelOrder);
        server.route("Order/change", CustomerApi::changeOrder);
        server.route("Order/complaint", CustomerApi::complain);
        server.route("Order/complaint_result", CustomerApi::complaintResult);
        server.route("Order/my_task", CustomerApi::shipRecords);
        server.route("Ucenter/postal_order", CustomerApi::drafts);
        // special buying and team buying
        server.route("Ucenter/buyer", CustomerApi::submitSpecialBuy);
        server.route("Ucenter/posting", CustomerApi::specialBuys);
        server.route("Group/_list", CustomerApi::groups);
        server.route("Group/ucenter", CustomerApi::myGroups);
        server.route("GroupApply/apply", CustomerApi::applyGroup);
        server.route("GroupApply/cancel", CustomerApi::cancelGroupApply);
        // GET URLs ApiClient gives out
        server.file("Article/detail", CustomerApi::article);
        server.file("Version/download", CustomerApi::apk);
        server.file("Order/download", CustomerApi::contractFile);
    }

    // ---------------------------------------------------------------- account

    static JsonObject login(Request req) {
        String name = req.str("name");
        String password = req.str("password");
        if (name.isEmpty() || password.isEmpty()) throw new ApiError("请输入账号和密码!");
        ShopState state = req.state;
        JsonObject user = state.userByName(name);
        if (user == null) user = state.userByTel(name);
        if (user == null) throw new ApiError("账号不存在!");
        if (!password.equalsIgnoreCase(J.s(user, "password"))) throw new ApiError("密码错误!");
        if ("1".equals(req.str("insiders")) && !"1".equals(J.s(user, "insiders"))) {
            throw new ApiError("该账号不是内部人员账号!");
        }
        state.login(user);
        return Reply.ok("登录成功!", userInfo(req, user));
    }

    static JsonObject userInfo(Request req) {
        JsonObject user = req.user();
        JsonObject info = userInfo(req, user);
        info.addProperty("token", req.token());
        return Reply.data(info);
    }

    /** UserInfoBean as the session saves it: the account without its password, counts summed. */
    static JsonObject userInfo(Request req, JsonObject user) {
        ShopState state = req.state;
        String id = J.s(user, "id");
        JsonObject info = J.copy(user);
        info.remove("password");
        info.addProperty("photo", req.url(J.s(user, "photo")));
        int coupons = 0;
        for (JsonObject held : state.where("user_coupons", "user_id", id)) {
            if (!"1".equals(J.s(held, "used"))) coupons++;
        }
        int reserved = 0;
        for (JsonObject reserve : state.where("reserves", "user_id", id)) {
            if (J.d(reserve, "reserved_number") > 0) reserved++;
        }
        info.addProperty("order_number", String.valueOf(state.where("orders", "user_id", id).size()));
        info.addProperty("coupon_number", String.valueOf(coupons));
        info.addProperty("group_number", String.valueOf(state.where("group_applies", "user_id", id).size()));
        info.addProperty("reserved_number", String.valueOf(reserved));
        info.addProperty("buyer_number", String.valueOf(state.where("special_buys", "user_id", id).size()));
        info.addProperty("collect_number", String.valueOf(state.where("collects", "user_id", id).size()));
        Calendar now = calendar(state.now());
        double monthDone = shipped(state, id, now.get(Calendar.YEAR), now.get(Calendar.MONTH));
        double yearDone = shipped(state, id, now.get(Calendar.YEAR), -1);
        info.addProperty("month_task_percent", percent(monthDone, J.d(user, "month_task")));
        info.addProperty("year_task_percent", percent(yearDone, J.d(user, "year_task")));
        return info;
    }

    static JsonObject register(Request req) {
        ShopState state = req.state;
        String name = req.need("name", "请填写用户名!");
        String password = req.need("password", "请填写密码!");
        String mobile = req.need("mobile", "请填写手机号!");
        String code = req.need("code", "请填写验证码!");
        req.need("contact", "请填写联系人!");
        req.need("company", "请填写公司名称!");
        req.need("duty", "请填写税号!");
        if (!req.has("aptitude") || !req.has("bill")) throw new ApiError("请提供资质证明和开票资料图片!");
        if (state.userByName(name) != null) throw new ApiError("用户名已存在!");
        if (state.userByTel(mobile) != null) throw new ApiError("该手机号已注册!");
        if (!state.isSmsCode(mobile, code)) throw new ApiError("验证码错误!");
        JsonObject user = new JsonObject();
        user.addProperty("id", state.nextId("users"));
        user.addProperty("name", name);
        user.addProperty("password", password);
        user.addProperty("tel", mobile);
        user.addProperty("contact", req.str("contact"));
        user.addProperty("company", req.str("company"));
        user.addProperty("zzsCode", req.str("duty"));
        user.addProperty("aptitude", req.str("aptitude"));
        user.addProperty("bill", req.str("bill"));
        for (String empty : new String[]{"email", "short_name", "company_address", "hangye", "zhiwei",
                "address_code", "photo", "level"}) {
            user.addProperty(empty, "");
        }
        user.addProperty("type", "1");
        user.addProperty("type_name", "普通会员");
        user.addProperty("youhui", "0");
        user.addProperty("wallet", "0");
        user.addProperty("ZOBLIG", "0");
        user.addProperty("audit", "0");
        user.addProperty("tie_amount", "0");
        user.addProperty("tie_num", "0");
        user.addProperty("insiders", "0");
        user.addProperty("month_task", "0");
        user.addProperty("year_task", "0");
        state.users().add(user);
        state.useSmsCode(mobile);
        return Reply.ok("注册成功!");
    }

    static JsonObject forget(Request req) {
        ShopState state = req.state;
        String mobile = req.need("mobile", "请填写手机号!");
        String code = req.need("code", "请填写验证码!");
        String password = req.need("password", "请填写新密码!");
        JsonObject user = state.userByTel(mobile);
        if (user == null) throw new ApiError("该手机号未注册!");
        if (!state.isSmsCode(mobile, code)) throw new ApiError("验证码错误!");
        user.addProperty("password", password);
        state.useSmsCode(mobile);
        return Reply.ok("密码重置成功!");
    }

    static JsonObject sendSms(Request req) {
        ShopState state = req.state;
        String mobile = req.need("mobile", "请填写手机号!");
        if (!mobile.matches(PHONE)) throw new ApiError("手机号格式不正确!");
        String template = req.str("template");
        if ("register_auth_code".equals(template) && state.userByTel(mobile) != null) {
            throw new ApiError("该手机号已注册!");
        }
        if ("forget_auth_code".equals(template) && state.userByTel(mobile) == null) {
            throw new ApiError("该手机号未注册!");
        }
        state.newSmsCode(mobile);
        return Reply.ok("验证码已发送!");
    }

    static JsonObject checkCode(Request req) {
        String mobile = req.need("mobile", "请填写手机号!");
        String code = req.need("code", "请填写验证码!");
        if (!req.state.isSmsCode(mobile, code)) throw new ApiError("验证码错误!");
        req.state.markChecked(mobile, code);
        return Reply.ok("验证成功!");
    }

    /** Profile and phone change: the old phone's checked code and a code sent to the new one. */
    static JsonObject changeProfile(Request req) {
        ShopState state = req.state;
        JsonObject user = req.user();
        String[] fields = {"name", "company", "contact", "zhiwei", "tel", "code", "short_name"};
        for (String field : fields) {
            req.need(field, "请将信息填写完整!");
        }
        String oldTel = J.s(user, "tel");
        String tel = req.str("tel");
        if (!state.isCheckedCode(oldTel, req.str("old_code"))) throw new ApiError("原手机验证已失效，请重新验证!");
        if (!tel.matches(PHONE)) throw new ApiError("手机号格式不正确!");
        JsonObject other = state.userByTel(tel);
        if (other != null && other != user) throw new ApiError("该手机号已被使用!");
        if (!state.isSmsCode(tel, req.str("code"))) throw new ApiError("验证码错误!");
        JsonObject sameName = state.userByName(req.str("name"));
        if (sameName != null && sameName != user) throw new ApiError("用户名已存在!");
        for (String field : fields) {
            if (!"code".equals(field)) user.addProperty(field, req.str(field));
        }
        state.useSmsCode(oldTel);
        state.useSmsCode(tel);
        return Reply.ok("修改成功!");
    }

    static JsonObject changeAvatar(Request req) {
        JsonObject user = req.user();
        String photo = req.need("photo", "请选择头像!");
        if (!req.state.hasFile(photo)) throw new ApiError("头像图片不存在，请重新上传!");
        user.addProperty("photo", photo);
        return Reply.ok("头像修改成功!");
    }

    //申请提额
    static JsonObject applyTie(Request req) {
        ShopState state = req.state;
        JsonObject user = req.user();
        for (JsonObject apply : state.where("tie_applies", "user_id", J.s(user, "id"))) {
            if ("0".equals(J.s(apply, "status"))) throw new ApiError("您已提交提额申请，请等待审核!");
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("id", state.nextId("tie_applies"));
        apply.addProperty("user_id", J.s(user, "id"));
        apply.addProperty("status", "0");
        apply.addProperty("addtime", J.time(state.now()));
        state.table("tie_applies").add(apply);
        return Reply.ok("申请提额成功!");
    }

    /** type "1": income entries, anything else: expenses; totalAmount sums the type. */
    static JsonObject wallet(Request req) {
        JsonObject user = req.user();
        String type = "1".equals(req.str("type")) ? "1" : "0";
        List<JsonObject> rows = new ArrayList<>();
        double total = 0;
        for (JsonObject entry : req.state.where("wallet", "user_id", J.s(user, "id"))) {
            if (type.equals(J.s(entry, "type"))) {
                rows.add(J.copy(entry));
                total += J.d(entry, "amount");
            }
        }
        newestFirst(rows);
        JsonObject reply = Reply.page(rows, req);
        reply.addProperty("totalAmount", Double.parseDouble(J.money(total)));
        return reply;
    }

    static JsonObject uploadImage(Request req) {
        String image = req.str("image");
        int comma = image.indexOf("base64,");
        if (comma >= 0) image = image.substring(comma + 7);
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        String ext = imageType(bytes);
        if (ext == null) throw new ApiError("图片上传失败!");
        ShopState state = req.state;
        String id = state.nextId("uploads");
        String path = "Uploads/image/" + J.date(state.now(), "yyyyMMdd") + "/" + id + "." + ext;
        JsonObject upload = new JsonObject();
        upload.addProperty("id", id);
        upload.addProperty("path", path);
        state.table("uploads").add(upload);
        state.putFile(path, bytes);
        JsonObject data = new JsonObject();
        data.addProperty("image_id", id);
        data.addProperty("image_path", path);
        data.addProperty("complete", "1");
        return Reply.ok("上传成功!", data);
    }

    private static String imageType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "jpg";
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "gif";
        return null;
    }

    // ---------------------------------------------------------------- columns and home

    static JsonObject types(Request req, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject type : req.state.table(table)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", J.s(type, "id"));
            row.addProperty("name", J.s(type, "name"));
            rows.add(row);
        }
        return Reply.list(rows);
    }

    /** 车提 price per dock, for a comma list of dock ids: {id (dock id), price, stop_cart}. */
    static JsonObject cheTiPrices(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : req.need("matou_id", "请选择码头!").split(",")) {
            JsonObject dock = req.state.byId("matou", id.trim());
            if (dock == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", J.s(dock, "id"));
            row.addProperty("price", J.s(dock, "cheti_price"));
            row.addProperty("stop_cart", J.i(dock, "stop_cart"));
            rows.add(row);
        }
        return Reply.list(rows);
    }

    static JsonObject adjustPrices(Request req) {
        ShopState state = req.state;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject adjust : state.table("adjust_prices")) {
            JsonObject product = state.byId("products", J.s(adjust, "pid"));
            if (product == null) continue;
            JsonObject row = J.copy(adjust);
            row.addProperty("name", J.s(product, "name"));
            row.addProperty("matou", state.dockName(J.s(product, "matou_id")));
            row.addProperty("meizhong", state.coalName(J.s(product, "meizhong_id")));
            row.addProperty("hangci", J.s(product, "hangci"));
            rows.add(row);
        }
        newestFirst(rows);
        return Reply.list(rows);
    }

    static JsonObject adverts(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject advert : req.state.table("adverts")) {
            JsonObject row = J.copy(advert);
            row.addProperty("image", req.url(J.s(advert, "image")));
            if ("2".equals(J.s(advert, "click_action"))) {
                row.addProperty("param", req.url(J.s(advert, "param")));
            }
            rows.add(row);
        }
        return Reply.list(rows);
    }

    /** The ten products with the highest "top", as the home list shows them. */
    static JsonObject topProducts(Request req) {
        JsonObject user = req.userOrNull();
        List<JsonObject> sorted = new ArrayList<>(req.state.products());
        Collections.sort(sorted, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(J.d(b, "top"), J.d(a, "top"));
            }
        });
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < sorted.size() && i < 10; i++) {
            rows.add(productView(req.state, sorted.get(i), user));
        }
        JsonObject reply = Reply.list(rows);
        reply.addProperty("totalPage", 1);
        return reply;
    }

    /** Filters: matou_id, meizhong_id (empty or "0": all) and a keyword in the name. */
    static JsonObject products(Request req) {
        JsonObject user = req.userOrNull();
        String dock = req.str("matou_id");
        String coal = req.str("meizhong_id");
        String keyword = req.str("keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject product : req.state.products()) {
            if (!all(dock) && !dock.equals(J.s(product, "matou_id"))) continue;
            if (!all(coal) && !coal.equals(J.s(product, "meizhong_id"))) continue;
            if (!keyword.isEmpty() && !J.s(product, "name").contains(keyword)) continue;
            rows.add(productView(req.state, product, user));
        }
        return Reply.page(rows, req);
    }

    private static boolean all(String filter) {
        return filter.isEmpty() || "0".equals(filter);
    }

    /** ProductItemBean: the product with its dock and coal names and the user's marks. */
    static JsonObject productView(ShopState state, JsonObject product, JsonObject user) {
        JsonObject view = J.copy(product);
        String id = J.s(product, "id");
        view.addProperty("matou", state.dockName(J.s(product, "matou_id")));
        view.addProperty("meizhong", state.coalName(J.s(product, "meizhong_id")));
        view.addProperty("coupon", String.valueOf(openCoupons(state, id).size()));
        String collect = "0";
        String shopping = "0";
        if (user != null) {
            String userId = J.s(user, "id");
            if (collectOf(state, userId, id) != null) collect = "1";
            JsonObject row = cartRowOf(state, userId, id);
            if (row != null) shopping = String.valueOf(Math.max(1, J.i(row, "times")));
        }
        view.addProperty("collect", collect);
        view.addProperty("shopping", shopping);
        return view;
    }

    // ---------------------------------------------------------------- collect and cart

    static JsonObject collects(Request req) {
        JsonObject user = req.user();
        List<JsonObject> held = new ArrayList<>(req.state.where("collects", "user_id", J.s(user, "id")));
        newestFirst(held);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject collect : held) {
            JsonObject product = req.state.byId("products", J.s(collect, "product_id"));
            if (product != null) rows.add(productView(req.state, product, user));
        }
        return Reply.page(rows, req);
    }

    static JsonObject addCollect(Request req) {
        ShopState state = req.state;
        JsonObject user = req.user();
        JsonObject product = product(req);
        String userId = J.s(user, "id");
        if (collectOf(state, userId, J.s(product, "id")) == null) {
            JsonObject collect = new JsonObject();
            collect.addProperty("id", state.nextId("collects"));
            collect.addProperty("user_id", userId);
            collect.addProperty("product_id", J.s(product, "id"));
            collect.addProperty("addtime", J.time(state.now()));
            state.table("collects").add(collect);
        }
        return Reply.ok("收藏成功!");
    }

    static JsonObject deleteCollect(Request req) {
        JsonObject user = req.user();
        JsonObject collect = collectOf(req.state, J.s(user, "id"), req.need("product_id", "请选择产品!"));
        if (collect == null) throw new ApiError("该产品未收藏!");
        req.state.table("collects").remove(collect);
        return Reply.ok("取消收藏成功!");
    }

    /** A new cart row starts at the smallest order (min_buy_tonnage); adding again counts up. */
    static JsonObject addToCart(Request req) {
        ShopState state = req.state;
        JsonObject user = req.user();
        JsonObject product = product(req);
        if (!"1".equals(J.s(product, "status")) || "1".equals(J.s(product, "stop_order"))) {
            throw new ApiError("该产品已暂停销售!");
        }
        String userId = J.s(user, "id");
        JsonObject row = cartRowOf(state, userId, J.s(product, "id"));
        if (row != null) {
            row.addProperty("times", String.valueOf(J.i(row, "times") + 1));
        } else {
            row = new JsonObject();
            row.addProperty("id", state.nextId("carts"));
            row.addProperty("user_id", userId);
            row.addProperty("product_id", J.s(product, "id"));
            row.addProperty("number", J.ton(J.d(state.object("contact"), "min_buy_tonnage")));
            row.addProperty("times", "1");
            state.table("carts").add(row);
        }
        return Reply.ok("加入购物车成功!");
    }

    static JsonObject cartNumber(Request req) {
        JsonObject user = req.user();
        JsonObject data = new JsonObject();
        data.addProperty("number", String.valueOf(req.state.where("carts", "user_id", J.s(user, "id")).size()));
        return Reply.data(data);
    }

    static JsonObject cart(Request req) {
        ShopState state = req.state;
        JsonObject user = req.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : state.where("carts", "user_id", J.s(user, "id"))) {
            JsonObject product = state.byId("products", J.s(row, "product_id"));
            if (product == null) continue;
            JsonObject view = productView(state, product, user);
            view.addProperty("id", J.s(row, "id"));
            view.addProperty("product_id", J.s(product, "id"));
            view.addProperty("number", J.s(row, "number"));
            view.addProperty("lock_price", 0);
            rows.add(view);
        }
        return Reply.page(rows, req);
    }

    static JsonObject deleteCartRow(Request req) {
        JsonObject user = req.user();
        JsonObject row = req.state.byId("carts", req.need("id", "请选择产品!"));
        if (row == null || !J.s(row, "user_id").equals(J.s(user, "id"))) throw new ApiError("购物车中没有该产品!");
        req.state.table("carts").remove(row);
        return Reply.ok("删除成功!");
    }

    /** data: [{id, number}] — the quantities changed in the cart. */
    static JsonObject updateCart(Request req) {
        JsonObject user = req.user();
        List<JsonObject[]> changes = new ArrayList<>();
        for (JsonElement e : req.array("data")) {
            if (!e.isJsonObject()) continue;
            JsonObject change = e.getAsJsonObject();
            JsonObject row = req.state.byId("carts", J.s(change, "id"));
            if (row == null || !J.s(row, "user_id").equals(J.s(user, "id"))) {
                throw new ApiError("购物车中没有该产品!");
            }
            if (J.d(change, "number") <= 0) throw new ApiError("购买数量不正确!");
            changes.add(new JsonObject[]{row, change});
        }
        for (JsonObject[] pair : changes) {
            pair[0].addProperty("number", J.ton(J.d(pair[1], "number")));
        }
        return Reply.ok("更新成功!");
    }

    static JsonObject reserves(Request req) {
        ShopState state = req.state;
        JsonObject user = req.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject reserve : state.where("reserves", "user_id", J.s(user, "id"))) {
            JsonObject product = state.byId("products", J.s(reserve, "product_id"));
            if (product == null || J.d(reserve, "reserved_number") <= 0) continue;
            JsonObject view = productView(state, product, user);
            view.addProperty("id", J.s(reserve, "id"));
            view.addProperty("product_id", J.s(product, "id"));
            // ReserveItemBean reads the reserved number under "number"
            view.addProperty("number", J.s(reserve, "reserved_number"));
            view.addProperty("reserved_price", J.s(reserve, "reserved_price"));
            view.addProperty("num", J.s(reserve, "reserved_number"));
            view.addProperty("lock_price", J.i(reserve, "lock_price"));
            rows.add(view);
        }
        return Reply.page(rows, req);
    }

    // ---------------------------------------------------------------- coupons

    /** type "1": the user's coupons not yet used; otherwise the coupon centre. */
    static JsonObject coupons(Request req) {
        ShopState state = req.state;
        String productId = req.str("product_id");
        List<JsonObject> rows = new ArrayList<>();
        if ("1".equals(req.str("type"))) {
            JsonObject user = req.user();
            for (JsonObject held : state.where("user_coupons", "user_id", J.s(user, "id"))) {
                JsonObject coupon = state.byId("coupons", J.s(held, "coupon_id"));
                if (coupon == null || "1".equals(J.s(held, "used")) || !fits(coupon, productId)) continue;
                rows.add(couponView(state, coupon, "1"));
            }
        } else {
            JsonObject user = req.userOrNull();
            for (JsonObject coupon : state.coupons()) {
                if (!inTime(state, coupon) || !fits(coupon, productId)) continue;
                String received = user != null && heldCoupon(state, J.s(user, "id"), J.s(coupon, "id")) != null ? "1" : "0";
                rows.add(couponView(state, coupon, received));
            }
        }
        return Reply.page(rows, req);
    }

    static JsonObject receiveCoupon(Request req) {
        ShopState state = req.state;
        JsonObject user = req.user();
        JsonObject coupon = state.byId("coupons", req.need("coupon_id", "请选择优惠劵!"));
        if (coupon == null || !inTime(state, coupon)) throw new ApiError("优惠劵不存在或已过期!");
        String userId = J.s(user, "id");
        if (heldCoupon(state, userId, J.s(coupon, "id")) != null) throw new ApiError("您已领取过该优惠劵!");
        if (J.i(coupon, "use_number") >= J.i(coupon, "number")) throw new ApiError("优惠劵已领完!");
        coupon.addProperty("use_number", String.valueOf(J.i(coupon, "use_number") + 1));
        JsonObject held = new JsonObject();
        held.addProperty("id", state.nextId("user_coupons"));
        held.addProperty("user_id", userId);
        held.addProperty("coupon_id", J.s(coupon, "id"));
        held.addProperty("used", "0");
        held.addProperty("addtime", J.time(state.now()));
        state.table("user_coupons").add(held);
        return Reply.ok("成功领取优惠劵!");
    }

    static JsonObject couponView(ShopState state, JsonObject coupon, String received) {
        JsonObject view = J.copy(coupon);
        JsonObject product = state.byId("products", J.s(coupon, "product_id"));
        view.addProperty("product_name", product == null ? "" : J.s(product, "name"));
        // the app reads product_id "0" as a coupon for every product
        if (J.s(coupon, "product_id").isEmpty()) view.addProperty("product_id", "0");
        view.addProperty("is_receive", received);
        return view;
    }

    private static boolean fits(JsonObject coupon, String productId) {
        String only = J.s(coupon, "product_id");
        return productId.isEmpty() || only.isEmpty() || only.equals(productId);
    }

    private static boolean inTime(ShopState state, JsonObject coupon) {
        String today = J.date(state.now(), "yyyy-MM-dd");
        String start = J.s(coupon, "start_time");
        String end = J.s(coupon, "end_time");
        return (start.isEmpty() || start.compareTo(today) <= 0) && (end.isEmpty() || end.compareTo(today) >= 0);
    }

    /** Coupons a product can still be given: in time, for it or for all, not all received. */
    private static List<JsonObject> openCoupons(ShopState state, String productId) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject coupon : state.coupons()) {
            String only = J.s(coupon, "product_id");
            if ((only.isEmpty() || only.equals(productId)) && inTime(state, coupon)
                    && J.i(coupon, "use_number") < J.i(coupon, "number")) {
                open.add(coupon);
            }
        }
        return open;
    }

    private static JsonObject heldCoupon(ShopState state, String userId, String couponId) {
        return state.userRecord("user_coupons", userId, "coupon_id", couponId);
    }

    // ---------------------------------------------------------------- orders

    /**
     * The body OrderManager.buildOrderJson builds: {product:[{product_id, number, zhuangyun,
     * chuanhao, beizhu, coupon, is_tie, payment, postal_order, wallet, flow}], is_reserved,
     * auth_code, token}. Every row is checked before anything changes.
     */
    static JsonObject addOrder(Request req) {
        ShopState state = req.state;
        JsonObject user = req.user();
        String userId = J.s(user, "id");
        if (!state.isSmsCode(J.s(user, "tel"), req.str("auth_code"))) throw new ApiError("验证码错误!");
        boolean reserved = "1".equals(req.str("is_reserved"));
        JsonArray items = req.array("product");
        if (items.size() == 0) throw new ApiError("请选择要下单的产品!");
        double youhui = J.d(user, "youhui");
        double walletLeft = J.d(user, "wallet");
        int tieLeft = J.i(user, "tie_num");
        List<JsonObject> orders = new ArrayList<>();
        List<JsonObject> usedCoupons = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            double number = J.d(item, "number");
            if (number <= 0) throw new ApiError("请输入购买数量!");
            JsonObject reserve = null;
            JsonObject product;
            if (reserved) {
                reserve = state.byId("reserves", J.s(item, "product_id"));
                if (reserve == null || !J.s(reserve, "user_id").equals(userId)) throw new ApiError("预留产品不存在!");
                if (number > J.d(reserve, "reserved_number")) throw new ApiError("产品购买量超出预留，请检查!");
                product = state.byId("products", J.s(reserve, "product_id"));
            } else {
                product = state.byId("products", J.s(item, "product_id"));
            }
            if (product == null) throw new ApiError("产品不存在!");
            String name = J.s(product, "name");
            if (!"1".equals(J.s(product, "status")) || "1".equals(J.s(product, "stop_order"))) {
                throw new ApiError(name + "已暂停下单!");
            }
            if (reserve == null && number > J.d(product, "stock")) throw new ApiError(name + "库存不足!");
            JsonObject payment = state.byId("payment", J.s(item, "payment"));
            if (payment == null) throw new ApiError("请选择支付方式!");
            String zhuangyun = "1".equals(J.s(item, "zhuangyun")) ? "1" : "0";
            JsonObject dock = state.byId("matou", J.s(product, "matou_id"));
            double freight = 0;
            if ("1".equals(zhuangyun)) {
                if ("1".equals(J.s(dock, "stop_cart"))) throw new ApiError(J.s(dock, "name") + "已暂停车提服务!");
                freight = J.d(dock, "cheti_price");
            }
            int lockPrice = reserve != null ? J.i(reserve, "lock_price") : 0;
            double price = reserve != null ? J.d(reserve, "reserved_price") : J.d(product, "price");
            JsonObject draft = null;
            JsonObject coupon = null;
            JsonObject held = null;
            double wallet = 0;
            if (!J.s(item, "postal_order").isEmpty()) {
                draft = state.byId("drafts", J.s(item, "postal_order"));
                if (draft == null || !J.s(draft, "user_id").equals(userId)
                        || !J.s(draft, "product_id").equals(J.s(product, "id"))) {
                    throw new ApiError("汇票不存在!");
                }
                if (J.d(draft, "total") < number) throw new ApiError("汇票余量不足!");
                price = J.d(draft, "price");
            } else {
                String couponId = J.s(item, "coupon");
                if (!couponId.isEmpty() && !"-1".equals(couponId)) {
                    coupon = state.byId("coupons", couponId);
                    held = coupon == null ? null : heldCoupon(state, userId, couponId);
                    if (held == null || "1".equals(J.s(held, "used")) || usedCoupons.contains(held)
                            || !fits(coupon, J.s(product, "id"))) {
                        throw new ApiError("该优惠劵不可用!");
                    }
                    double measure = "0".equals(J.s(coupon, "condition_type")) ? number
                            : Math.round(number * price * 100) / 100.0;
                    double max = J.d(coupon, "max_number");
                    if (measure < J.d(coupon, "condition") || (max != 0 && measure > max)) {
                        throw new ApiError("不符合优惠劵条件，无法使用!");
                    }
                    usedCoupons.add(held);
                }
                wallet = J.d(item, "wallet");
                if (wallet < 0) throw new ApiError("优惠钱包金额不正确!");
                if (wallet > walletLeft + 0.001) throw new ApiError("优惠钱包余额不足!");
                walletLeft -= wallet;
            }
            boolean tie = "1".equals(J.s(item, "is_tie"));
            if (tie && --tieLeft < 0) throw new ApiError("临时提额次数不足!");

            JsonObject order = new JsonObject();
            order.addProperty("user_id", userId);
            order.addProperty("product_id", J.s(product, "id"));
            order.addProperty("matou_id", J.s(product, "matou_id"));
            order.addProperty("meizhong_id", J.s(product, "meizhong_id"));
            order.addProperty("product_name", name);
            order.addProperty("matou_name", J.s(dock, "name"));
            order.addProperty("meizhong_name", state.coalName(J.s(product, "meizhong_id")));
            for (String index : new String[]{"hangci", "hot", "shuifen", "huifen", "huifa", "liu"}) {
                order.addProperty(index, J.s(product, index));
            }
            order.addProperty("price", J.money(price));
            order.addProperty("num", J.ton(number));
            order.addProperty("post_num", "0");
            order.addProperty("flow", J.s(item, "flow"));
            order.addProperty("payment", J.s(payment, "id"));
            order.addProperty("payment_name", J.s(payment, "name"));
            order.addProperty("zhuangyun", zhuangyun);
            order.addProperty("chuanhao", "0".equals(zhuangyun) ? J.s(item, "chuanhao") : "");
            order.addProperty("beizhu", J.s(item, "beizhu"));
            order.addProperty("freight", J.money(freight));
            order.addProperty("user_youhui", J.money(lockPrice == 1 ? 0 : youhui));
            order.addProperty("coupon_id", coupon == null ? "" : J.s(coupon, "id"));
            order.addProperty("coupon_price", coupon == null ? "0" : J.s(coupon, "amount"));
            order.addProperty("coupon_type", coupon == null ? "" : J.s(coupon, "amount_type"));
            order.addProperty("wallet", J.money(wallet));
            order.addProperty("is_tie", tie ? "1" : "0");
            order.addProperty("tie_amount", tie ? J.s(user, "tie_amount") : "0");
            order.addProperty("lock_price", lockPrice);
            order.addProperty("reserved_id", reserve == null ? "" : J.s(reserve, "id"));
            order.addProperty("postal_order", draft == null ? "" : J.s(draft, "id"));
            order.addProperty("feedback", "");
            order.addProperty("addtime", J.time(state.now()));
            JsonObject settings = state.settings();
            double up = J.d(settings, "change_up_float");
            double down = J.d(settings, "change_down_float");
            order.addProperty("surplus_change_num", J.i(settings, "change_times"));
            order.addProperty("change_up_float", J.s(settings, "change_up_float"));
            order.addProperty("change_min_num", Double.parseDouble(J.ton(number * (1 - down / 100))));
            order.addProperty("change_max_num", Double.parseDouble(J.ton(number * (1 + up / 100))));
            order.addProperty("is_change_num", 1);
            order.addProperty("is_change", 1);
            price(order);
            orders.add(order);
        }

        // everything checked: take stock, reserve, draft, coupons, wallet and tie, drop cart rows
        state.useSmsCode(J.s(user, "tel"));
        for (JsonObject order : orders) {
            order.addProperty("id", state.nextId("orders"));
            order.addProperty("order_no", state.newOrderNo());
            state.setOrderState(order, "1");
            state.orders().add(order);
            take(state, order, 1);
            if (J.s(order, "reserved_id").isEmpty()) {
                JsonObject row = cartRowOf(state, userId, J.s(order, "product_id"));
                if (row != null) state.table("carts").remove(row);
            }
        }
        return Reply.ok("下单成功!");
    }

    /**
     * Totals as OrderManager.calcPrice makes them: (price + 车提 - user discount) per ton, the
     * coupon per ton (amount_type "0") or once; a locked price is price times number only.
     */
    static void price(JsonObject order) {
        double number = J.d(order, "num");
        double price = J.d(order, "price");
        double freight = J.d(order, "freight");
        double youhui = J.d(order, "user_youhui");
        double couponPrice = J.d(order, "coupon_price");
        boolean perTon = "0".equals(J.s(order, "coupon_type"));
        double couponTotal = J.s(order, "coupon_id").isEmpty() ? 0 : (perTon ? couponPrice * number : couponPrice);
        double total = J.i(order, "lock_price") == 1 ? price * number
                : (price + freight - youhui) * number - couponTotal;
        order.addProperty("total_freight", J.money(freight * number));
        order.addProperty("total_user_youhui", J.money(youhui * number));
        order.addProperty("coupon_total", J.money(couponTotal));
        order.addProperty("total_amount", J.money(total));
    }

    /**
     * What an order holds of stock, reserve, draft, coupon, wallet and tie: sign 1 takes it (new
     * order), -1 gives it back (cancel).
     */
    private static void take(ShopState state, JsonObject order, int sign) {
        double number = J.d(order, "num") * sign;
        JsonObject user = state.user(J.s(order, "user_id"));
        JsonObject reserve = state.byId("reserves", J.s(order, "reserved_id"));
        if (reserve != null) {
            reserve.addProperty("reserved_number", J.ton(J.d(reserve, "reserved_number") - number));
        } else {
            JsonObject product = state.byId("products", J.s(order, "product_id"));
            product.addProperty("stock", J.ton(J.d(product, "stock") - number));
        }
        JsonObject draft = state.byId("drafts", J.s(order, "postal_order"));
        if (draft != null) {
            draft.addProperty("total", J.ton(J.d(draft, "total") - number));
        }
        JsonObject held = heldCoupon(state, J.s(user, "id"), J.s(order, "coupon_id"));
        if (held != null) {
            held.addProperty("used", sign > 0 ? "1" : "0");
        }
        double wallet = J.d(order, "wallet");
        if (wallet > 0) {
            user.addProperty("wallet", J.money(J.d(user, "wallet") - wallet * sign));
            JsonObject entry = new JsonObject();
            entry.addProperty("id", state.nextId("wallet"));
            entry.addProperty("user_id", J.s(user, "id"));
            entry.addProperty("type", sign > 0 ? "0" : "1");
            entry.addProperty("title", sign > 0 ? "订单抵扣" : "订单作废退回");
            entry.addProperty("amount", J.money(wallet));
            entry.addProperty("param1", sign > 0 ? J.s(order, "order_no") : J.s(order, "num"));
            entry.addProperty("param2", "");
            entry.addProperty("remark", sign > 0 ? "" : "订单" + J.s(order, "order_no") + "作废");
            entry.addProperty("addtime", J.time(state.now()));
            state.table("wallet").add(entry);
        }
        if ("1".equals(J.s(order, "is_tie"))) {
            user.addProperty("tie_num", String.valueOf(J.i(user, "tie_num") - sign));
        }
    }

    static JsonObject orders(Request req) {
        JsonObject user = req.user();
        String status = req.str("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : req.state.where("orders", "user_id", J.s(user, "id"))) {
            if (status.isEmpty() || status.equals(J.s(order, "state"))) rows.add(J.copy(order));
        }
        // the app reads the transport by its name ("船提" shows the ship number)
        for (JsonObject row : rows) {
            row.addProperty("zhuangyun", StaffApi.transportName(J.s(row, "zhuangyun")));
        }
        newestFirst(rows);
        JsonObject reply = Reply.page(rows, req);
        reply.addProperty("change_up_float", J.s(req.state.settings(), "change_up_float"));
        return reply;
    }

    private static JsonObject myOrder(Request req) {
        JsonObject user = req.user();
        JsonObject order = req.state.order(req.need("id", "没有找到该订单!"));
        if (order == null || !J.s(order, "user_id").equals(J.s(user, "id"))) throw new ApiError("没有找到该订单!");
        return order;
    }

    static JsonObject cancelOrder(Request req) {
        JsonObject order = myOrder(req);
        String state = J.s(order, "state");
        if (!"1".equals(state) && !"2".equals(state)) throw new ApiError("该订单不能取消!");
        req.state.setOrderState(order, "6");
        take(req.state, order, -1);
        return Reply.ok("取消订单成功!");
    }

    /** Within the limits the order carries: changes left, min/max number, what may change. */
    static JsonObject changeOrder(Request req) {
        ShopState state = req.state;
        JsonObject order = myOrder(req);
        String status = J.s(order, "state");
        if (!"1".equals(status) && !"2".equals(status)) throw new ApiError("该订单不能修改!");
        if (J.i(order, "surplus_change_num") <= 0) throw new ApiError("修改次数已用完!");
        double number = req.num("number");
        if (!req.has("number")) throw new ApiError("请输入购买数量!");
        double old = J.d(order, "num");
        if (Math.abs(number - old) > 0.0005) {
            if (J.i(order, "is_change_num") != 1) throw new ApiError("该订单不能修改数量!");
            if (number > J.d(order, "change_max_num") + 0.0005) throw new ApiError("超出最大数量!");
            if (number < J.d(order, "change_min_num") - 0.0005) throw new ApiError("小于最小数量!");
        }
        String zhuangyun = "1".equals(req.str("zhuangyun")) ? "1" : "0";
        String chuanhao = "0".equals(zhuangyun) ? req.str("chuanhao") : "";
        boolean shipping = !zhuangyun.equals(J.s(order, "zhuangyun")) || !chuanhao.equals(J.s(order, "chuanhao"))
                || !req.str("beizhu").equals(J.s(order, "beizhu")) || !req.str("flow").equals(J.s(order, "flow"));
        if (shipping && J.i(order, "is_change") != 1) throw new ApiError("该订单不能修改装运信息!");
        if ("0".equals(zhuangyun) && chuanhao.isEmpty()) throw new ApiError("请填写小船号!");
        double freight = 0;
        if ("1".equals(zhuangyun)) {
            JsonObject dock = state.byId("matou", J.s(order, "matou_id"));
            if ("1".equals(J.s(dock, "stop_cart")) && !"1".equals(J.s(order, "zhuangyun"))) {
                throw new ApiError(J.s(dock, "name") + "已暂停车提服务!");
            }
            freight = J.d(dock, "cheti_price");
        }
        JsonObject reserve = state.byId("reserves", J.s(order, "reserved_id"));
        JsonObject product = state.byId("products", J.s(order, "product_id"));
        double more = number - old;
        if (reserve != null ? more > J.d(reserve, "reserved_number") + 0.0005
                : more > J.d(product, "stock") + 0.0005) {
            throw new ApiError("库存不足!");
        }
        if (reserve != null) {
            reserve.addProperty("reserved_number", J.ton(J.d(reserve, "reserved_number") - more));
        } else {
            product.addProperty("stock", J.ton(J.d(product, "stock") - more));
        }
        order.addProperty("num", J.ton(number));
        order.addProperty("zhuangyun", zhuangyun);
        order.addProperty("chuanhao", chuanhao);
        order.addProperty("beizhu", req.str("beizhu"));
        order.addProperty("flow", req.str("flow"));
        order.addProperty("freight", J.money(freight));
        order.addProperty("surplus_change_num", J.i(order, "surplus_change_num") - 1);
        price(order);
        return Reply.ok("订单修改成功!");
    }

    static JsonObject complain(Request req) {
        ShopState state = req.state;
        JsonObject order = myOrder(req);
        if (!"5".equals(J.s(order, "state"))) throw new ApiError("该订单不能投诉!");
        if (state.find("complaints", "order_id", J.s(order, "id")) != null) throw new ApiError("该订单已投诉!");
        String[] values = {"hot", "shuifen", "huifen", "huifa", "liu"};
        JsonObject complaint = new JsonObject();
        complaint.addProperty("id", state.nextId("complaints"));
        complaint.addProperty("order_id", J.s(order, "id"));
        complaint.addProperty("user_id", J.s(order, "user_id"));
        for (String value : values) {
            complaint.addProperty(value, req.need(value, "请将投诉信息填写完整!"));
            // 2: the values the order was sold with, 3: the shop's test (filled when it answers)
            complaint.addProperty(value + "2", J.s(order, value));
            complaint.addProperty(value + "3", "");
        }
        complaint.addProperty("images", req.str("images"));
        complaint.addProperty("status", "0");
        complaint.addProperty("feedback", "");
        complaint.addProperty("addtime", J.time(state.now()));
        state.table("complaints").add(complaint);
        order.addProperty("feedback", "1");
        return Reply.ok("申请投诉成功,我们会积极跟进!");
    }

    static JsonObject complaintResult(Request req) {
        JsonObject order = myOrder(req);
        JsonObject complaint = req.state.find("complaints", "order_id", J.s(order, "id"));
        if (complaint == null) throw new ApiError("暂无投诉记录!");
        return Reply.data(J.copy(complaint));
    }

    /**
     * Ship records: each month of this year up to now, the user's task against what his orders
     * shipped (post_num) that month; "year" sums them.
     */
    static JsonObject shipRecords(Request req) {
        ShopState state = req.state;
        JsonObject user = req.user();
        String userId = J.s(user, "id");
        Calendar now = calendar(state.now());
        int year = now.get(Calendar.YEAR);
        String updated = J.time(state.now());
        JsonArray months = new JsonArray();
        for (int month = now.get(Calendar.MONTH); month >= 0; month--) {
            double task = J.d(user, "month_task");
            double done = shipped(state, userId, year, month);
            months.add(shipRecord(firstDay(year, month), task, done, updated));
        }
        JsonObject reply = Reply.data(months);
        reply.add("year", shipRecord(firstDay(year, 0), J.d(user, "year_task"),
                shipped(state, userId, year, -1), updated));
        return reply;
    }

    /** A record's date as the app reads it: seconds since 1970, at the first day of the month. */
    private static String firstDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        return String.valueOf(c.getTimeInMillis() / 1000);
    }

    private static JsonObject shipRecord(String date, double task, double done, String updated) {
        JsonObject record = new JsonObject();
        record.addProperty("date", date);
        record.addProperty("task_num", J.ton(task));
        record.addProperty("complete_num", J.ton(done));
        record.addProperty("percent", percent(done, task));
        record.addProperty("update_time", updated);
        return record;
    }

    /** Tons shipped on the user's orders in that year and month (month -1: the whole year). */
    private static double shipped(ShopState state, String userId, int year, int month) {
        double sum = 0;
        for (JsonObject order : state.where("orders", "user_id", userId)) {
            long at = J.millis(J.s(order, "addtime"));
            if (at < 0 || "6".equals(J.s(order, "state"))) continue;
            Calendar c = calendar(at);
            if (c.get(Calendar.YEAR) == year && (month < 0 || c.get(Calendar.MONTH) == month)) {
                sum += J.d(order, "post_num");
            }
        }
        return sum;
    }

    private static String percent(double done, double task) {
        return task <= 0 ? "0" : String.valueOf(Math.round(done * 100 / task));
    }

    /** 汇票 of the user for a comma list of products: [{product_id, postal_order:[{id, price, total}]}]. */
    static JsonObject drafts(Request req) {
        ShopState state = req.state;
        JsonObject user = req.user();
        List<JsonObject> rows = new ArrayList<>();
        for (String productId : req.need("product_id", "请选择产品!").split(",")) {
            String id = productId.trim();
            if (id.isEmpty()) continue;
            JsonArray drafts = new JsonArray();
            for (JsonObject draft : state.where("drafts", "user_id", J.s(user, "id"))) {
                if (id.equals(J.s(draft, "product_id")) && J.d(draft, "total") > 0) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", J.s(draft, "id"));
                    row.addProperty("price", J.s(draft, "price"));
                    row.addProperty("total", J.s(draft, "total"));
                    drafts.add(row);
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("product_id", id);
            row.add("postal_order", drafts);
            rows.add(row);
        }
        return Reply.list(rows);
    }

    // ---------------------------------------------------------------- special buying

    static JsonObject submitSpecialBuy(Request req) {
        ShopState state = req.state;
        JsonObject user = req.user();
        JsonObject buy = new JsonObject();
        buy.addProperty("id", state.nextId("special_buys"));
        buy.addProperty("user_id", J.s(user, "id"));
        for (String field : new String[]{"company", "tel", "hot", "shuifen", "huifen", "huifa", "liu"}) {
            buy.addProperty(field, req.need(field, "请将特殊采购信息填写完整!"));
        }
        if (!req.str("tel").matches(PHONE)) throw new ApiError("请填写有效格式的手机号!");
        buy.addProperty("is_no", "1".equals(req.str("is_no")) ? "1" : "0");
        buy.addProperty("delivery", req.str("delivery"));
        buy.addProperty("status", "0");
        buy.addProperty("feedback", "");
        buy.addProperty("addtime", J.time(state.now()));
        state.table("special_buys").add(buy);
        return Reply.ok("提交成功!");
    }

    static JsonObject specialBuys(Request req) {
        JsonObject user = req.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject buy : req.state.where("special_buys", "user_id", J.s(user, "id"))) {
            JsonObject row = J.copy(buy);
            // the list shows both as sent: the state as its text, the accept flag as 是/否
            row.addProperty("status", new String[]{"未审核", "跟进中", "已完成"}[Math.min(2, Math.max(0, J.i(buy, "status")))]);
            row.addProperty("is_no", "1".equals(J.s(buy, "is_no")) ? "是" : "否");
            rows.add(row);
        }
        newestFirst(rows);
        return Reply.page(rows, req);
    }

    // ---------------------------------------------------------------- team buying

    static JsonObject groups(Request req) {
        ShopState state = req.state;
        JsonObject user = req.userOrNull();
        String dock = req.str("matou_id");
        String coal = req.str("meizhong_id");
        String keyword = req.str("keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject group : state.table("groups")) {
            JsonObject product = state.byId("products", J.s(group, "product_id"));
            if (!all(dock) && !dock.equals(J.s(product, "matou_id"))) continue;
            if (!all(coal) && !coal.equals(J.s(product, "meizhong_id"))) continue;
            if (!keyword.isEmpty() && !J.s(group, "group_name").contains(keyword)) continue;
            rows.add(groupView(state, group, user == null ? null : myApply(state, J.s(user, "id"), J.s(group, "id"))));
        }
        return Reply.page(rows, req);
    }

    static JsonObject myGroups(Request req) {
        ShopState state = req.state;
        JsonObject user = req.user();
        List<JsonObject> applies = new ArrayList<>(state.where("group_applies", "user_id", J.s(user, "id")));
        newestFirst(applies);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject apply : applies) {
            JsonObject group = state.byId("groups", J.s(apply, "group_id"));
            if (group != null) rows.add(groupView(state, group, apply));
        }
        return Reply.page(rows, req);
    }

    /** TeamBuyingItemBean: the group, its product's indices, its applies summed, the user's apply. */
    static JsonObject groupView(ShopState state, JsonObject group, JsonObject apply) {
        JsonObject product = state.byId("products", J.s(group, "product_id"));
        JsonObject view = new JsonObject();
        view.addProperty("group_id", J.s(group, "id"));
        view.addProperty("group_name", J.s(group, "group_name"));
        view.addProperty("matou_name", state.dockName(J.s(product, "matou_id")));
        view.addProperty("meizhong_name", state.coalName(J.s(product, "meizhong_id")));
        for (String index : new String[]{"hangci", "hot", "shuifen", "huifen", "huifa", "liu"}) {
            view.addProperty(index, J.s(product, index));
        }
        for (String field : new String[]{"price", "youhui_price", "min_num", "stock", "beizhu"}) {
            view.addProperty(field, J.s(group, field));
        }
        double total = 0;
        int count = 0;
        for (JsonObject other : state.where("group_applies", "group_id", J.s(group, "id"))) {
            total += J.d(other, "buy_number");
            count++;
        }
        view.addProperty("total_number", J.ton(total));
        view.addProperty("count", String.valueOf(count));
        view.addProperty("status", apply == null ? "" : J.s(apply, "status"));
        view.addProperty("buy_number", apply == null ? "" : J.s(apply, "buy_number"));
        view.addProperty("apply_id", apply == null ? "" : J.s(apply, "id"));
        return view;
    }

    private static JsonObject myApply(ShopState state, String userId, String groupId) {
        return state.userRecord("group_applies", userId, "group_id", groupId);
    }

    static JsonObject applyGroup(Request req) {
        ShopState state = req.state;
        JsonObject user = req.user();
        String number = req.need("buy_number", "请输入团购数量!");
        if (J.parse(number) <= 0) throw new ApiError("请输入团购数量!");
        JsonObject group = state.byId("groups", req.need("group_id", "团购不存在!"));
        if (group == null) throw new ApiError("团购不存在!");
        String today = J.date(state.now(), "yyyy-MM-dd");
        if (!J.s(group, "end_time").isEmpty() && J.s(group, "end_time").compareTo(today) < 0) {
            throw new ApiError("该团购已结束!");
        }
        if (myApply(state, J.s(user, "id"), J.s(group, "id")) != null) throw new ApiError("您已申请过该团购!");
        JsonObject apply = new JsonObject();
        apply.addProperty("id", state.nextId("group_applies"));
        apply.addProperty("group_id", J.s(group, "id"));
        apply.addProperty("user_id", J.s(user, "id"));
        apply.addProperty("buy_number", J.ton(J.parse(number)));
        apply.addProperty("status", "0");
        apply.addProperty("addtime", J.time(state.now()));
        state.table("group_applies").add(apply);
        return Reply.ok("申请成功!");
    }

    static JsonObject cancelGroupApply(Request req) {
        JsonObject user = req.user();
        JsonObject apply = req.state.byId("group_applies", req.need("apply_id", "申请不存在!"));
        if (apply == null || !J.s(apply, "user_id").equals(J.s(user, "id"))) throw new ApiError("申请不存在!");
        if (!"0".equals(J.s(apply, "status"))) throw new ApiError("该申请已审核，不能取消!");
        req.state.table("group_applies").remove(apply);
        return Reply.ok("取消成功!");
    }

    // ---------------------------------------------------------------- GET URLs

    static Reply.File article(Request req) {
        JsonObject article = req.state.byId("articles", req.str("id"));
        if (article == null) return Reply.html(404, "文章不存在", "");
        return Reply.html(200, J.s(article, "title"), J.s(article, "content"));
    }

    /** The version's package: a small archive named after the version. */
    static Reply.File apk(Request req) {
        JsonObject version = req.state.object("version");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/VERSION"));
            zip.write(("versionCode=" + J.s(version, "version_code") + "\nversionName="
                    + J.s(version, "version_name") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Reply.file("application/vnd.android.package-archive", bytes.toByteArray(),
                "zjdl-" + J.s(version, "version_name") + ".apk");
    }

    /** The order's contract as a Word-readable (RTF) .doc, for the order's owner once audited. */
    static Reply.File contractFile(Request req) {
        JsonObject order = myOrder(req);
        if (J.i(order, "download_contract") != 1) throw new ApiError("该订单暂无合同可下载!");
        JsonObject user = req.state.user(J.s(order, "user_id"));
        String[][] lines = {
                {"合同编号", J.s(order, "order_no")}, {"买方", J.s(user, "company")},
                {"产品", J.s(order, "product_name")}, {"码头", J.s(order, "matou_name")},
                {"单价(元/吨)", J.s(order, "price")}, {"数量(吨)", J.s(order, "num")},
                {"总金额(元)", J.s(order, "total_amount")}, {"下单时间", J.s(order, "addtime")}};
        StringBuilder rtf = new StringBuilder("{\\rtf1\\ansi\\ansicpg936\\deff0\n{\\b ");
        rtf.append(rtfText("煤炭购销合同")).append("}\\par\n");
        for (String[] line : lines) {
            rtf.append(rtfText(line[0] + "：" + line[1])).append("\\par\n");
        }
        rtf.append("}");
        return Reply.file("application/msword", rtf.toString().getBytes(StandardCharsets.US_ASCII),
                J.s(order, "order_no") + ".doc");
    }

    private static String rtfText(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '\\' || c == '{' || c == '}') out.append('\\').append(c);
            else if (c < 128) out.append(c);
            else out.append("\\u").append((int) (short) c).append('?');
        }
        return out.toString();
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject product(Request req) {
        JsonObject product = req.state.byId("products", req.need("product_id", "请选择产品!"));
        if (product == null) throw new ApiError("产品不存在!");
        return product;
    }

    private static JsonObject collectOf(ShopState state, String userId, String productId) {
        return state.userRecord("collects", userId, "product_id", productId);
    }

    private static JsonObject cartRowOf(ShopState state, String userId, String productId) {
        return state.userRecord("carts", userId, "product_id", productId);
    }

    /** By addtime, newest first (records without one keep their order at the end). */
    private static void newestFirst(List<JsonObject> rows) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int byTime = J.s(b, "addtime").compareTo(J.s(a, "addtime"));
                return byTime != 0 ? byTime : Double.compare(J.d(b, "id"), J.d(a, "id"));
            }
        });
    }

    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }
}
