package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the shop's HTTP API (which can't be had): the staff endpoints
 * (Salesman/..., Leader/...). A salesman sees the customers whose salesman_id is his, their
 * orders, his contracts (seed key "contracts": head fields plus "items", each item a product
 * with an optional price and quantity) and places orders against them; such an order is an
 * order of the contract's customer in the "orders" table. A leader's figures are sums over the
 * "orders" table (作废 orders left out): tons ("num"), order count and amount; 平仓 is the
 * tonnage shipped by boat (zhuangyun "0" 船提), 直销 the rest.
 * Seeded staff orders and contracts carry "days_ago" (and contracts "days"): their dates are
 * set relative to the state's now() before each staff request, so today, this month and this
 * year always hold some of them.
 */
public final class StaffApi {
    public static final String LEADER = "领导";
    public static final String VOID_STATE = "6";
    /** 装运条件 as UserSession.getDefaultTypes names them. */
    static final String[][] TRANSPORTS = {
            {"0", "船提"}, {"1", "车提"}, {"2", "铁运"}, {"8", "其他"}, {"9", "配送"}, {"10", "划拨"}};

    private StaffApi() {
    }

    public static void register(ShopServer server) {
        resolveDates(server.state());
        server.route("Salesman/client", StaffApi::clients);
        server.route("Salesman/client_order", StaffApi::clientOrders);
        server.route("Salesman/contract", StaffApi::contracts);
        server.route("Salesman/contract_detail", StaffApi::contractDetail);
        server.route("Salesman/contract_order_list", StaffApi::contractOrders);
        server.route("Salesman/contract_order", StaffApi::placeContractOrder);
        server.route("Leader/statis", StaffApi::statistic);
        server.route("Leader/company_statis", StaffApi::companyStatistic);
        server.route("Leader/serach_company", StaffApi::searchCompany);
        server.route("Leader/month_statis", StaffApi::monthChart);
        server.route("Leader/matou_statis", req -> groupChart(req, "matou_name"));
        server.route("Leader/wuliao_statis", req -> groupChart(req, "product_name"));
        server.route("Leader/client_statis", req -> groupChart(req, "user_id"));
        server.route("Leader/wuliao_group_statis", StaffApi::productList);
        server.route("Leader/matou_group_statis", StaffApi::dockList);
    }

    // who asks

    private static JsonObject salesman(Request req) {
        JsonObject user = req.staff();
        resolveDates(req.state);
        return user;
    }

    private static JsonObject leader(Request req) {
        JsonObject user = req.staff();
        if (!LEADER.equals(J.s(user, "type_name"))) {
            throw new ApiError("无权访问!");
        }
        resolveDates(req.state);
        return user;
    }

    // Salesman/

    //客户列表: {id, company, order_num (新单 = 待处理)}
    static JsonObject clients(Request req) {
        JsonObject me = salesman(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject customer : customersOf(req.state, me)) {
            int fresh = 0;
            for (JsonObject order : req.state.where("orders", "user_id", J.s(customer, "id"))) {
                if ("1".equals(J.s(order, "state"))) fresh++;
            }
            JsonObject row = new JsonObject();
            J.put(row, "id", J.s(customer, "id"));
            J.put(row, "company", J.s(customer, "company"));
            J.put(row, "order_num", String.valueOf(fresh));
            rows.add(row);
        }
        return Reply.page(rows, req);
    }

    //客户订单列表, newest first
    static JsonObject clientOrders(Request req) {
        JsonObject me = salesman(req);
        JsonObject customer = req.state.user(req.need("company_id", "缺少客户!"));
        if (customer == null || !J.s(customer, "salesman_id").equals(J.s(me, "id"))) {
            throw new ApiError("客户不存在!");
        }
        List<JsonObject> orders = newestFirst(req.state.where("orders", "user_id", J.s(customer, "id")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : orders) {
            rows.add(pick(order, "id", "order_no", "addtime", "payment_name", "zhuangyun", "chuanhao",
                    "product_name", "matou_name", "meizhong_name", "hangci", "hot", "shuifen", "huifen", "huifa",
                    "liu", "num", "post_num", "flow", "beizhu", "state", "state_text"));
        }
        return Reply.page(rows, req);
    }

    //合同列表: [{head: {company, contract_sn, ...}, item: [{id, wuliao_name, price, num}]}], paged by contract
    static JsonObject contracts(Request req) {
        JsonObject me = salesman(req);
        String status = req.str("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject contract : req.state.contracts()) {
            if (!J.s(contract, "salesman_id").equals(J.s(me, "id"))) continue;
            if (!status.isEmpty() && !status.equals(J.s(contract, "status"))) continue;
            JsonObject head = head(req.state, contract);
            JsonArray items = new JsonArray();
            for (JsonObject item : items(contract)) {
                JsonObject row = new JsonObject();
                J.put(row, "id", J.s(item, "id"));
                J.put(row, "wuliao_name", productName(req.state, item));
                J.put(row, "price", J.s(item, "price"));
                J.put(row, "num", J.s(item, "num"));
                items.add(row);
            }
            JsonObject group = new JsonObject();
            group.add("head", head);
            group.add("item", items);
            rows.add(group);
        }
        return Reply.page(rows, req);
    }

    /**
     * type "0": id is a contract item, answered with what an order against it needs (num is the
     * quantity still open, "" when the contract sets none); type "1": id is an order placed
     * against a contract (buy_num its quantity, num the contract's).
     */
    static JsonObject contractDetail(Request req) {
        JsonObject me = salesman(req);
        String id = req.need("id", "缺少参数!");
        ShopState state = req.state;
        JsonObject data;
        if ("1".equals(req.str("type"))) {
            JsonObject order = state.order(id);
            JsonObject contract = order == null ? null : contract(state, J.s(order, "contract_id"));
            if (contract == null || !mine(contract, me)) throw new ApiError("订单不存在!");
            JsonObject item = item(contract, J.s(order, "contract_item_id"));
            data = head(state, contract);
            J.put(data, "id", id);
            J.put(data, "wuliao_name", J.s(order, "product_name"));
            J.put(data, "wuliao_code", J.s(order, "product_id"));
            J.put(data, "hangci", J.s(order, "hangci"));
            J.put(data, "zhuangyun", J.s(order, "zhuangyun"));
            J.put(data, "zhuangyun_name", transportName(J.s(order, "zhuangyun")));
            J.put(data, "matou_id", J.s(order, "matou_id"));
            J.put(data, "matou_name", J.s(order, "matou_name"));
            J.put(data, "num", J.s(item, "num"));
            J.put(data, "buy_num", J.s(order, "num"));
            J.put(data, "price", J.s(order, "price"));
            J.put(data, "order_beizhu", J.s(order, "beizhu"));
            J.put(data, "chuanhao", J.s(order, "chuanhao"));
        } else {
            JsonObject contract = contractOfItem(state, id);
            if (contract == null || !mine(contract, me)) throw new ApiError("合同不存在!");
            JsonObject item = item(contract, id);
            JsonObject product = state.byId("products", J.s(item, "product_id"));
            String matouId = J.s(item, "matou_id").isEmpty() ? J.s(product, "matou_id") : J.s(item, "matou_id");
            data = head(state, contract);
            J.put(data, "id", id);
            J.put(data, "wuliao_name", productName(state, item));
            J.put(data, "wuliao_code", J.s(item, "product_id"));
            J.put(data, "hangci", J.s(item, "hangci").isEmpty() ? J.s(product, "hangci") : J.s(item, "hangci"));
            J.put(data, "zhuangyun", J.s(item, "zhuangyun"));
            J.put(data, "zhuangyun_name", transportName(J.s(item, "zhuangyun")));
            J.put(data, "matou_id", matouId);
            J.put(data, "matou_name", state.dockName(matouId));
            J.put(data, "num", J.s(item, "num").isEmpty() ? "" : J.ton(open(state, item)));
            J.put(data, "buy_num", J.ton(ordered(state, item)));
            J.put(data, "price", J.s(item, "price"));
        }
        return Reply.data(data);
    }

    //合同的订单列表, newest first
    static JsonObject contractOrders(Request req) {
        JsonObject me = salesman(req);
        String sn = req.need("contract_sn", "缺少合同编号!");
        JsonObject contract = req.state.find("contracts", "contract_sn", sn);
        if (contract == null || !mine(contract, me)) throw new ApiError("合同不存在!");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : newestFirst(req.state.where("orders", "contract_id", J.s(contract, "id")))) {
            rows.add(pick(order, "id", "order_no", "product_name", "matou_name", "num", "price", "total_amount",
                    "chuanhao", "state", "state_text"));
        }
        return Reply.list(rows);
    }

    /**
     * 合同下单: id (contract item), num, price (used only when the contract has none), matou_id and
     * zhuangyun (the contract's when empty), hangci, chuanhao, beizhu. The order is one of the
     * contract's customer, 待处理.
     */
    static JsonObject placeContractOrder(Request req) {
        JsonObject me = salesman(req);
        ShopState state = req.state;
        String id = req.need("id", "缺少参数!");
        JsonObject contract = contractOfItem(state, id);
        if (contract == null || !mine(contract, me)) throw new ApiError("合同不存在!");
        if (!"0".equals(J.s(contract, "status"))) throw new ApiError("合同已关闭!");
        JsonObject item = item(contract, id);
        double num = req.num("num");
        if (num <= 0) throw new ApiError("产品购买量不能为0!");
        if (!J.s(item, "num").isEmpty() && num > open(state, item) + 1e-9) {
            throw new ApiError("超出合同剩余量" + J.ton(open(state, item)) + "吨!");
        }
        double price = J.d(item, "price");
        if (J.s(item, "price").isEmpty()) {
            price = req.num("price");
            if (price <= 0) throw new ApiError("请输入单价!");
        }
        JsonObject product = state.byId("products", J.s(item, "product_id"));
        String matouId = req.has("matou_id") ? req.str("matou_id")
                : !J.s(item, "matou_id").isEmpty() ? J.s(item, "matou_id") : J.s(product, "matou_id");
        if (state.byId("matou", matouId) == null) throw new ApiError("请选择码头!");
        String zhuangyun = req.has("zhuangyun") ? req.str("zhuangyun") : J.s(item, "zhuangyun");
        if (transportName(zhuangyun).isEmpty()) throw new ApiError("请选择装运条件!");
        JsonObject customer = state.user(J.s(contract, "user_id"));

        JsonObject order = new JsonObject();
        J.put(order, "id", state.nextId("orders"));
        J.put(order, "order_no", state.newOrderNo());
        J.put(order, "user_id", J.s(customer, "id"));
        J.put(order, "product_id", J.s(product, "id"));
        J.put(order, "matou_id", matouId);
        J.put(order, "meizhong_id", J.s(product, "meizhong_id"));
        J.put(order, "product_name", productName(state, item));
        J.put(order, "matou_name", state.dockName(matouId));
        J.put(order, "meizhong_name", state.coalName(J.s(product, "meizhong_id")));
        J.put(order, "hangci", req.has("hangci") ? req.str("hangci") : J.s(product, "hangci"));
        for (String key : new String[]{"hot", "shuifen", "huifen", "huifa", "liu"}) {
            J.put(order, key, J.s(product, key));
        }
        J.put(order, "price", J.money(price));
        J.put(order, "num", J.ton(num));
        J.put(order, "post_num", "0");
        J.put(order, "flow", "");
        J.put(order, "payment", "");
        J.put(order, "payment_name", "合同");
        J.put(order, "zhuangyun", zhuangyun);
        J.put(order, "chuanhao", req.str("chuanhao"));
        J.put(order, "beizhu", req.str("beizhu"));
        J.put(order, "freight", "0");
        J.put(order, "total_freight", "0");
        J.put(order, "user_youhui", "0");
        J.put(order, "total_user_youhui", "0");
        J.put(order, "coupon_id", "");
        J.put(order, "coupon_price", "0");
        J.put(order, "coupon_total", "0");
        J.put(order, "wallet", "0");
        J.put(order, "is_tie", "0");
        J.put(order, "tie_amount", "0");
        J.put(order, "total_amount", J.money(price * num));
        J.put(order, "feedback", "");
        J.put(order, "addtime", J.time(state.now()));
        order.addProperty("surplus_change_num", 0);
        J.put(order, "change_up_float", J.s(state.settings(), "change_up_float"));
        J.put(order, "reserved_id", "");
        J.put(order, "postal_order", "");
        order.addProperty("change_min_num", num);
        order.addProperty("change_max_num", num);
        order.addProperty("is_change_num", 0);
        order.addProperty("is_change", 0);
        J.put(order, "contract_id", J.s(contract, "id"));
        J.put(order, "contract_sn", J.s(contract, "contract_sn"));
        J.put(order, "contract_item_id", id);
        J.put(order, "salesman_id", J.s(me, "id"));
        state.setOrderState(order, "1");
        state.orders().add(order);
        return Reply.ok("下单成功!");
    }

    // Leader/

    //开单总量: type "0" 今日, "1" 本月, "2" 本年, "3" start_time~end_time
    static JsonObject statistic(Request req) {
        leader(req);
        return Reply.data(totals(req, period(req, false), null));
    }

    //一个客户的开单总量: type "0" 今日, "1" 本周, "2" 本月, "3" start_time~end_time
    static JsonObject companyStatistic(Request req) {
        leader(req);
        JsonObject customer = req.state.user(req.need("company_id", "缺少客户!"));
        if (customer == null || "1".equals(J.s(customer, "insiders"))) throw new ApiError("客户不存在!");
        return Reply.data(totals(req, period(req, true), J.s(customer, "id")));
    }

    //搜索客户: company, short name or contact containing the keyword
    static JsonObject searchCompany(Request req) {
        leader(req);
        String keyword = req.need("keyword", "请输入搜索内容!");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : req.state.users()) {
            if ("1".equals(J.s(user, "insiders"))) continue;
            if (J.s(user, "company").contains(keyword) || J.s(user, "short_name").contains(keyword)
                    || J.s(user, "contact").contains(keyword)) {
                JsonObject row = new JsonObject();
                J.put(row, "company_id", J.s(user, "id"));
                J.put(row, "company_name", J.s(user, "company"));
                rows.add(row);
            }
        }
        return Reply.page(rows, req);
    }

    //按月统计: the months of this year, each with its days
    static JsonObject monthChart(Request req) {
        leader(req);
        Calendar month = calendar(yearOf(req.state.now())[0]);
        JsonArray data = new JsonArray();
        for (int m = 1; m <= 12; m++) {
            long from = month.getTimeInMillis();
            int length = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            month.add(Calendar.MONTH, 1);
            List<JsonObject> orders = counted(req.state, from, month.getTimeInMillis(), null);
            JsonObject entry = figures(orders, m + "月");
            JsonArray days = new JsonArray();
            for (int day = 1; day <= length; day++) {
                long start = addDays(from, day - 1);
                days.add(figures(within(orders, start, dayAfter(start)), String.valueOf(day)));
            }
            entry.add("child_statis", days);
            data.add(entry);
        }
        return Reply.data(data);
    }

    /**
     * This year's figures per dock ("matou_name"), product ("product_name") or customer
     * ("user_id", labelled with the short name), each with its months. Every dock, product and
     * customer the shop has is listed, with 0 when nothing was ordered.
     */
    static JsonObject groupChart(Request req, String field) {
        leader(req);
        ShopState state = req.state;
        long[] year = yearOf(state.now());
        List<JsonObject> orders = counted(state, year[0], year[1], null);
        Map<String, String> labels = new LinkedHashMap<>();
        if ("matou_name".equals(field)) {
            for (JsonObject dock : state.docks()) labels.put(J.s(dock, "name"), J.s(dock, "name"));
        } else if ("product_name".equals(field)) {
            for (JsonObject product : state.products()) labels.put(J.s(product, "name"), J.s(product, "name"));
        } else {
            for (JsonObject user : state.users()) {
                if ("1".equals(J.s(user, "insiders"))) continue;
                String label = J.s(user, "short_name").isEmpty() ? J.s(user, "company") : J.s(user, "short_name");
                labels.put(J.s(user, "id"), label);
            }
        }
        for (JsonObject order : orders) {
            if (!labels.containsKey(J.s(order, field))) labels.put(J.s(order, field), J.s(order, field));
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, String> group : labels.entrySet()) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject order : orders) {
                if (J.s(order, field).equals(group.getKey())) mine.add(order);
            }
            JsonObject entry = figures(mine, group.getValue());
            JsonArray months = new JsonArray();
            Calendar month = calendar(year[0]);
            for (int m = 1; m <= 12; m++) {
                long from = month.getTimeInMillis();
                month.add(Calendar.MONTH, 1);
                months.add(figures(within(mine, from, month.getTimeInMillis()), m + "月"));
            }
            entry.add("child_statis", months);
            data.add(entry);
        }
        return Reply.data(data);
    }

    //某月各物料: [{wuliao_name, total_num, group: [{hangci, total_num}]}], date yyyyMM
    static JsonObject productList(Request req) {
        leader(req);
        long[] month = parsePeriod(req.need("date", "缺少月份!"), "yyyyMM", Calendar.MONTH);
        List<JsonObject> orders = counted(req.state, month[0], month[1], null);
        return Reply.data(grouped(orders, "product_name", "wuliao_name", "hangci", "hangci"));
    }

    /**
     * 各码头: [{matou_name, total_num, group: [{wuliao_name, total_num}]}] of one day (is_today "1",
     * date yyyyMMdd) or one month (date yyyyMM); type "0" 平仓, "1" 直销.
     */
    static JsonObject dockList(Request req) {
        leader(req);
        String date = req.need("date", "缺少日期!");
        long[] period = "1".equals(req.str("is_today"))
                ? parsePeriod(date, "yyyyMMdd", Calendar.DAY_OF_MONTH)
                : parsePeriod(date, "yyyyMM", Calendar.MONTH);
        boolean pingcang = !"1".equals(req.str("type"));
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : counted(req.state, period[0], period[1], null)) {
            if (isPingcang(order) == pingcang) orders.add(order);
        }
        return Reply.data(grouped(orders, "matou_name", "matou_name", "product_name", "wuliao_name"));
    }

    // the orders

    /** The orders the figures count (作废 left out) with their dates set; tests may sum them too. */
    public static List<JsonObject> countedOrders(ShopState state) {
        resolveDates(state);
        return counted(state, Long.MIN_VALUE, Long.MAX_VALUE, null);
    }

    public static boolean isPingcang(JsonObject order) {
        return "0".equals(J.s(order, "zhuangyun"));
    }

    // orders of [from, to) that count, of one customer when userId is not null
    private static List<JsonObject> counted(ShopState state, long from, long to, String userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : within(state.orders(), from, to)) {
            if (VOID_STATE.equals(J.s(order, "state"))) continue;
            if (userId != null && !userId.equals(J.s(order, "user_id"))) continue;
            rows.add(order);
        }
        return rows;
    }

    private static List<JsonObject> within(List<JsonObject> orders, long from, long to) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : orders) {
            long time = J.millis(J.s(order, "addtime"));
            if (time >= from && time < to) rows.add(order);
        }
        return rows;
    }

    private static JsonObject totals(Request req, long[] period, String userId) {
        double total = 0, pingcang = 0;
        for (JsonObject order : counted(req.state, period[0], period[1], userId)) {
            total += J.d(order, "num");
            if (isPingcang(order)) pingcang += J.d(order, "num");
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_num", Double.parseDouble(J.ton(total)));
        data.addProperty("pingcang", Double.parseDouble(J.ton(pingcang)));
        data.addProperty("zhixiao", Double.parseDouble(J.ton(total - pingcang)));
        return data;
    }

    // {statis_sn, num_total, order_total, total_amount} of the orders
    private static JsonObject figures(List<JsonObject> orders, String label) {
        double tons = 0, amount = 0;
        for (JsonObject order : orders) {
            tons += J.d(order, "num");
            amount += amount(order);
        }
        JsonObject entry = new JsonObject();
        J.put(entry, "statis_sn", label);
        entry.addProperty("num_total", Double.parseDouble(J.ton(tons)));
        entry.addProperty("order_total", orders.size());
        entry.addProperty("total_amount", Double.parseDouble(J.money(amount)));
        return entry;
    }

    private static double amount(JsonObject order) {
        return J.s(order, "total_amount").isEmpty() ? J.d(order, "price") * J.d(order, "num")
                : J.d(order, "total_amount");
    }

    // [{name: total_num, group: [{child: total_num}]}] by two order fields, largest first
    private static JsonArray grouped(List<JsonObject> orders, String field, String name, String childField,
                                     String childName) {
        Map<String, Map<String, Double>> groups = new LinkedHashMap<>();
        for (JsonObject order : orders) {
            Map<String, Double> children = groups.computeIfAbsent(J.s(order, field), k -> new LinkedHashMap<>());
            children.merge(J.s(order, childField), J.d(order, "num"), Double::sum);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, Map<String, Double>> group : groups.entrySet()) {
            double total = 0;
            JsonArray children = new JsonArray();
            for (Map.Entry<String, Double> child : group.getValue().entrySet()) {
                total += child.getValue();
                JsonObject row = new JsonObject();
                J.put(row, childName, child.getKey());
                J.put(row, "total_num", J.ton(child.getValue()));
                children.add(row);
            }
            JsonObject row = new JsonObject();
            J.put(row, name, group.getKey());
            J.put(row, "total_num", J.ton(total));
            row.add("group", children);
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble((JsonObject row) -> -J.d(row, "total_num")));
        return J.array(rows);
    }

    // periods

    /** [from, to) of the request's type: 0 today, 1 this month (week), 2 this year (month), 3 range. */
    private static long[] period(Request req, boolean weekly) {
        long now = req.state.now();
        switch (req.str("type")) {
            case "0":
                long today = dayStart(now);
                return new long[]{today, dayAfter(today)};
            case "1":
                return weekly ? weekOf(now) : monthOf(now);
            case "2":
                return weekly ? monthOf(now) : yearOf(now);
            case "3":
                if (!req.has("start_time") || !req.has("end_time")) {
                    throw new ApiError("请选择起始日期或结束日期!");
                }
                long start = J.millis(req.str("start_time"));
                long end = J.millis(req.str("end_time"));
                if (start < 0 || end < 0) throw new ApiError("日期格式错误!");
                return new long[]{dayStart(start), dayAfter(dayStart(end))};
            default:
                throw new ApiError("统计类型错误!");
        }
    }

    // [from, to) of one day or month given as text
    private static long[] parsePeriod(String text, String pattern, int unit) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        Calendar from = Calendar.getInstance();
        try {
            if (text.length() != pattern.length()) throw new IllegalArgumentException();
            from.setTime(format.parse(text));
        } catch (Exception e) {
            throw new ApiError("日期格式错误!");
        }
        long start = from.getTimeInMillis();
        from.add(unit, 1);
        return new long[]{start, from.getTimeInMillis()};
    }

    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    private static long dayStart(long millis) {
        Calendar c = calendar(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static long dayAfter(long dayStart) {
        Calendar c = calendar(dayStart);
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    // the week from Monday
    private static long[] weekOf(long now) {
        Calendar c = calendar(dayStart(now));
        int back = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -back);
        long from = c.getTimeInMillis();
        c.add(Calendar.DAY_OF_MONTH, 7);
        return new long[]{from, c.getTimeInMillis()};
    }

    private static long[] monthOf(long now) {
        Calendar c = calendar(dayStart(now));
        c.set(Calendar.DAY_OF_MONTH, 1);
        long from = c.getTimeInMillis();
        c.add(Calendar.MONTH, 1);
        return new long[]{from, c.getTimeInMillis()};
    }

    private static long[] yearOf(long now) {
        Calendar c = calendar(dayStart(now));
        c.set(Calendar.DAY_OF_YEAR, 1);
        long from = c.getTimeInMillis();
        c.add(Calendar.YEAR, 1);
        return new long[]{from, c.getTimeInMillis()};
    }

    /**
     * Seeded records with "days_ago": an order's addtime becomes that many days before now (its
     * time of day kept), a contract runs from that day for "days" days.
     */
    public static void resolveDates(ShopState state) {
        long today = dayStart(state.now());
        for (JsonObject order : state.orders()) {
            if (!order.has("days_ago")) continue;
            String time = J.s(order, "addtime").length() > 10 ? J.s(order, "addtime").substring(11) : "09:00:00";
            long day = addDays(today, -J.i(order, "days_ago"));
            J.put(order, "addtime", J.date(day, "yyyy-MM-dd") + " " + time);
        }
        for (JsonObject contract : state.contracts()) {
            if (!contract.has("days_ago")) continue;
            long start = addDays(today, -J.i(contract, "days_ago"));
            J.put(contract, "start_time", J.date(start, "yyyy-MM-dd"));
            J.put(contract, "end_time", J.date(addDays(start, J.i(contract, "days")), "yyyy-MM-dd"));
        }
    }

    private static long addDays(long day, int days) {
        Calendar c = calendar(day);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    // contracts

    private static List<JsonObject> customersOf(ShopState state, JsonObject salesman) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : state.where("users", "salesman_id", J.s(salesman, "id"))) {
            if (!"1".equals(J.s(user, "insiders"))) rows.add(user);
        }
        return rows;
    }

    private static boolean mine(JsonObject contract, JsonObject salesman) {
        return J.s(contract, "salesman_id").equals(J.s(salesman, "id"));
    }

    private static JsonObject contract(ShopState state, String id) {
        return state.byId("contracts", id);
    }

    private static List<JsonObject> items(JsonObject contract) {
        List<JsonObject> rows = new ArrayList<>();
        JsonElement items = contract.get("items");
        if (items != null && items.isJsonArray()) {
            for (JsonElement item : items.getAsJsonArray()) rows.add(item.getAsJsonObject());
        }
        return rows;
    }

    private static JsonObject item(JsonObject contract, String itemId) {
        for (JsonObject item : items(contract)) {
            if (J.s(item, "id").equals(itemId)) return item;
        }
        return null;
    }

    private static JsonObject contractOfItem(ShopState state, String itemId) {
        for (JsonObject contract : state.contracts()) {
            if (item(contract, itemId) != null) return contract;
        }
        return null;
    }

    // the contract's fields the lists and the detail share
    private static JsonObject head(ShopState state, JsonObject contract) {
        JsonObject customer = state.user(J.s(contract, "user_id"));
        JsonObject head = new JsonObject();
        J.put(head, "id", J.s(contract, "id"));
        J.put(head, "contract_sn", J.s(contract, "contract_sn"));
        J.put(head, "company", J.s(customer, "company"));
        J.put(head, "contact", J.s(contract, "contact").isEmpty() ? J.s(customer, "contact") : J.s(contract, "contact"));
        J.put(head, "tel", J.s(contract, "tel").isEmpty() ? J.s(customer, "tel") : J.s(contract, "tel"));
        J.put(head, "start_time", J.s(contract, "start_time"));
        J.put(head, "end_time", J.s(contract, "end_time"));
        return head;
    }

    private static String productName(ShopState state, JsonObject item) {
        return J.s(state.byId("products", J.s(item, "product_id")), "name");
    }

    // tons ordered against the contract item (作废 left out)
    private static double ordered(ShopState state, JsonObject item) {
        double tons = 0;
        for (JsonObject order : state.where("orders", "contract_item_id", J.s(item, "id"))) {
            if (!VOID_STATE.equals(J.s(order, "state"))) tons += J.d(order, "num");
        }
        return tons;
    }

    private static double open(ShopState state, JsonObject item) {
        return Math.max(0, J.d(item, "num") - ordered(state, item));
    }

    static String transportName(String id) {
        for (String[] transport : TRANSPORTS) {
            if (transport[0].equals(id)) return transport[1];
        }
        return "";
    }

    private static List<JsonObject> newestFirst(List<JsonObject> orders) {
        List<JsonObject> rows = new ArrayList<>(orders);
        rows.sort(Comparator.comparing((JsonObject o) -> J.s(o, "addtime"))
                .thenComparingInt(o -> J.i(o, "id")).reversed());
        return rows;
    }

    private static JsonObject pick(JsonObject record, String... keys) {
        JsonObject row = new JsonObject();
        for (String key : keys) {
            J.put(row, key, J.s(record, key));
        }
        return row;
    }
}
