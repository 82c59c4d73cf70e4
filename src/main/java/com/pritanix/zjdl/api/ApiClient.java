/*
 * Sends every request the app makes to its HTTP API through one Retrofit service. initClient must
 * run first. It reads the base URL from the string resources, builds an OkHttp client carrying
 * ResponseFixInterceptor, adds Gson and RxJava adapters, and stores the service that every request
 * method calls. Most request methods build a JSON object, usually starting with the token from
 * tokenBody or pageBody, and turn it into a UTF-8 JSON RequestBody; a few call body-less service
 * methods instead. Every request method ends in schedule, directly or through getCouponList, so
 * the call runs on the IO scheduler and the result arrives on the main thread. The URL helpers
 * build plain links on the same base URL for pages and downloads that are opened outside this
 * path.
 */
package com.pritanix.zjdl.api;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.AdjustPriceListBean;
import com.pritanix.zjdl.bean.AdvertListResultBean;
import com.pritanix.zjdl.bean.BaseResultBean;
import com.pritanix.zjdl.bean.CheTiPriceListBean;
import com.pritanix.zjdl.bean.CollectListBean;
import com.pritanix.zjdl.bean.CollectNumBean;
import com.pritanix.zjdl.bean.ComplainResultBean;
import com.pritanix.zjdl.bean.ContactInfoResultBean;
import com.pritanix.zjdl.bean.CouponListBean;
import com.pritanix.zjdl.bean.DraftListBean;
import com.pritanix.zjdl.bean.ImageUploadResultBean;
import com.pritanix.zjdl.bean.InsideCompanyListResultBean;
import com.pritanix.zjdl.bean.InsideCompanySearchResultBean;
import com.pritanix.zjdl.bean.InsideContractDetailResultBean;
import com.pritanix.zjdl.bean.InsideContractListResultBean;
import com.pritanix.zjdl.bean.InsideContractOrderListResultBean;
import com.pritanix.zjdl.bean.InsideFilterStatisticResultBean;
import com.pritanix.zjdl.bean.InsideLeaderStatisticResultBean;
import com.pritanix.zjdl.bean.InsideOrderListResultBean;
import com.pritanix.zjdl.bean.InsideStatisticDockListResultBean;
import com.pritanix.zjdl.bean.InsideStatisticProductListResultBean;
import com.pritanix.zjdl.bean.LoginResultBean;
import com.pritanix.zjdl.bean.MyOrderListResultBean;
import com.pritanix.zjdl.bean.ProductListBean;
import com.pritanix.zjdl.bean.RegisterInfoBean;
import com.pritanix.zjdl.bean.ReserveListBean;
import com.pritanix.zjdl.bean.ShipRecordResultBean;
import com.pritanix.zjdl.bean.ShopcarListBean;
import com.pritanix.zjdl.bean.SpecialBuyingListBean;
import com.pritanix.zjdl.bean.TeamBuyingListBean;
import com.pritanix.zjdl.bean.TypeListBean;
import com.pritanix.zjdl.bean.VersionResultBean;
import com.pritanix.zjdl.bean.WalletListBean;
import com.pritanix.zjdl.utils.CryptoUtil;
import com.pritanix.zjdl.utils.MyApplication;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The one way to the shop's HTTP API: every request is a POST of a JSON body (token plus the
 * fields named as in the beans), answered on the main thread. The base URL is the string
 * resource api_base_url.
 */
public class ApiClient {

    //接口返回成功的 code
    public static final String SUCCESS_CODE = "200";

    /**
     * Content type of every body built by toBody. The charset parameter makes OkHttp encode the
     * JSON string as UTF-8, which the Chinese field values depend on.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Null until initClient runs, so the URL helpers return strings starting with "null" if called
     * earlier. It must end with a slash: Retrofit rejects a base URL without one, and paths such
     * as Article/detail are appended to it directly.
     */
    private static String baseUrl;
    /**
     * Created once by initClient and used by every request method. A request made before
     * initClient dereferences null and throws NullPointerException.
     */
    private static ApiService apiService;

    /**
     * Called from MyApplication.onCreate before the session exists, so it reads nothing from it.
     */
    public static void initClient() {
        // Read through the application instance, so MyApplication must already exist. Calling
        // initClient again replaces both the URL and the service.
        baseUrl = MyApplication.getInstance().getString(R.string.api_base_url);
        // The interceptor runs on every call made by this client, so each response passes through
        // ResponseFixInterceptor before Gson turns it into a bean.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ResponseFixInterceptor())
                .build();
        // Gson converts response bodies into the declared bean types. The RxJava adapter makes
        // each service method return a cold Observable: nothing is sent until something
        // subscribes, and each new subscription sends the request again.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * True only for the exact string "200". A null code, or any other text such as " 200", counts
     * as failure, and comparing from the constant's side keeps a null code from throwing.
     */
    public static boolean isSuccess(String code) {
        return SUCCESS_CODE.equals(code);
    }

    /**
     * Server words become Chinese text; Chinese text passes through, so a second call changes
     * nothing.
     */
    public static String toDisplayMessage(String msg) {
        // TextUtils.isEmpty is true for both null and "", so a missing server message still
        // becomes the generic retry text.
        if (TextUtils.isEmpty(msg)) {
            return "请求失败，请稍后重试!";
        }
        // The exact, case-sensitive server word "unsuccess" becomes the no-data text; a variant
        // such as "Unsuccess" passes through unchanged.
        if ("unsuccess".equals(msg)) {
            return "暂无数据!";
        }
        return msg;
    }

    //文章页面
    public static String getArticleUrl(int id) {
        // With a base URL ending in "/" and id 7, this returns that URL followed by
        // "Article/detail?id=7".
        return baseUrl + "Article/detail?id=" + id;
    }

    //安装包下载地址
    public static String getVersionDownloadUrl() {
        return baseUrl + "Version/download";
    }

    //订单合同下载地址
    public static String getOrderDownloadUrl(String id, String token) {
        // Unlike the request methods, which put the token in the JSON body, this link carries the
        // token in its query string. id and token are joined in as given.
        return baseUrl + "Order/download?id=" + id + "&token=" + token;
    }

    // request bodies

    private static JsonObject tokenBody(String token) {
        // Starting object for authenticated requests, to which callers add their own fields.
        // JsonObject keeps insertion order, so the token is serialized first.
        JsonObject json = new JsonObject();
        json.addProperty("token", token);
        return json;
    }

    /**
     * Token plus page, shared by every paged list request below. The page goes out as a JSON
     * string, not a number.
     */
    private static JsonObject pageBody(String token, String page) {
        JsonObject json = tokenBody(token);
        json.addProperty("page", page);
        return json;
    }

    private static RequestBody toBody(JsonObject json) {
        // The JSON is serialized when the request method runs, not when the Observable is
        // subscribed. Later changes to the JsonObject, or to an array added to it as in
        // checkoutCart, do not reach the server.
        return toBody(json.toString());
    }

    private static RequestBody toBody(String json) {
        return RequestBody.create(JSON, json);
    }

    private static <T> Observable<T> schedule(Observable<T> observable) {
        // subscribeOn moves the blocking network call onto the IO pool; without it, subscribing on
        // the main thread would fail with NetworkOnMainThreadException. observeOn delivers onNext
        // and onError on the Android main thread, so subscribers may update views, which Android
        // forbids from other threads.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // account

    //内部人员登录
    public static Observable<LoginResultBean> login(String name, String password, String insiders) {
        // Staff login. It uses the same endpoint as loginSimple but adds the insiders field. The
        // body carries the result of CryptoUtil.md5, not the typed password.
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        json.addProperty("password", CryptoUtil.md5(password));
        json.addProperty("insiders", insiders);
        return schedule(apiService.userLogin(toBody(json)));
    }

    public static Observable<LoginResultBean> loginSimple(String name, String password) {
        // Same endpoint and password handling as login, but without the insiders field, so no
        // staff flag is sent.
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        json.addProperty("password", CryptoUtil.md5(password));
        return schedule(apiService.userLogin(toBody(json)));
    }

    public static Observable<LoginResultBean> refreshLogin(String token) {
        // Re-reads the account behind a stored token through getUserInfo. The reply has the login
        // bean's shape, so callers can reuse their login handling.
        return schedule(apiService.getUserInfo(toBody(tokenBody(token))));
    }

    public static Observable<BaseResultBean> register(RegisterInfoBean info, String aptitude, String bill) {
        // login, loginSimple, register and resetPassword all pass the password through
        // CryptoUtil.md5 in the same way, so the server compares like with like. Changing the
        // transformation in one of them alone would break logins for accounts created or reset
        // through another.
        JsonObject json = new JsonObject();
        json.addProperty("name", info.getName());
        json.addProperty("password", CryptoUtil.md5(info.getPassword()));
        json.addProperty("contact", info.getContact());
        json.addProperty("mobile", info.getMobile());
        json.addProperty("code", info.getCode());
        json.addProperty("company", info.getCompany());
        json.addProperty("duty", info.getDuty());
        // aptitude and bill come from their own parameters, not from the info bean; all the other
        // fields are read from info.
        json.addProperty("aptitude", aptitude);
        json.addProperty("bill", bill);
        return schedule(apiService.registerByMobile(toBody(json)));
    }

    public static Observable<BaseResultBean> resetPassword(String mobile, String code, String password) {
        // No token: this request identifies the account by mobile number and SMS code alone.
        JsonObject json = new JsonObject();
        json.addProperty("mobile", mobile);
        json.addProperty("code", code);
        json.addProperty("password", CryptoUtil.md5(password));
        return schedule(apiService.forgetPassword(toBody(json)));
    }

    public static Observable<BaseResultBean> sendSmsCode(String mobile, String template) {
        // template chooses which SMS the server sends and is passed through unchanged.
        JsonObject json = new JsonObject();
        json.addProperty("mobile", mobile);
        json.addProperty("template", template);
        return schedule(apiService.sendSms(toBody(json)));
    }

    public static Observable<BaseResultBean> checkAuthCode(String mobile, String code) {
        JsonObject json = new JsonObject();
        json.addProperty("mobile", mobile);
        json.addProperty("code", code);
        return schedule(apiService.checkSmsCode(toBody(json)));
    }

    /**
     * oldCode is the code checked for the current phone, code the one sent to tel.
     */
    public static Observable<BaseResultBean> updateProfile(String token, String oldCode, String name, String company,
                                                           String contact, String zhiwei, String tel, String code,
                                                           String shortName) {
        // Sent to the changeMobile endpoint, even though it also carries name, company, contact,
        // position and short name.
        JsonObject json = tokenBody(token);
        json.addProperty("old_code", oldCode);
        json.addProperty("name", name);
        json.addProperty("company", company);
        json.addProperty("contact", contact);
        json.addProperty("zhiwei", zhiwei);
        json.addProperty("tel", tel);
        json.addProperty("code", code);
        json.addProperty("short_name", shortName);
        return schedule(apiService.changeMobile(toBody(json)));
    }

    //更换头像
    public static Observable<BaseResultBean> uploadAvatar(String token, String photo) {
        // Only the photo field is sent, to updateBaseInfo; photo is passed through as given.
        JsonObject json = tokenBody(token);
        json.addProperty("photo", photo);
        return schedule(apiService.updateBaseInfo(toBody(json)));
    }

    //申请提额
    public static Observable<BaseResultBean> applyCreditRaise(String token) {
        return schedule(apiService.bindTie(toBody(tokenBody(token))));
    }

    public static Observable<WalletListBean> getWalletList(String token, String type, String page) {
        JsonObject json = pageBody(token, page);
        json.addProperty("type", type);
        return schedule(apiService.getWallet(toBody(json)));
    }

    public static Observable<VersionResultBean> getVersion() {
        // No body and no token, so the version check can run before any login.
        return schedule(apiService.getAndroidVersion());
    }

    public static Observable<ImageUploadResultBean> uploadImage(String base64) {
        // The image travels as a base64 string inside the JSON body, with no token attached.
        JsonObject json = new JsonObject();
        json.addProperty("image", base64);
        return schedule(apiService.uploadImageBase64(toBody(json)));
    }

    // columns and home

    //码头
    public static Observable<TypeListBean> getBrandList() {
        // All three type lists are requested without a body and share the TypeListBean shape.
        return schedule(apiService.getMatouTypes());
    }

    //煤种
    public static Observable<TypeListBean> getTypeList() {
        return schedule(apiService.getMeizhongTypes());
    }

    //支付方式
    public static Observable<TypeListBean> getCategoryList() {
        return schedule(apiService.getPaymentTypes());
    }

    //车提价格，matouId 可为逗号分隔的多个码头
    public static Observable<CheTiPriceListBean> getCheTiPrices(String matouId) {
        JsonObject json = new JsonObject();
        json.addProperty("matou_id", matouId);
        return schedule(apiService.getMatouDetail(toBody(json)));
    }

    public static Observable<AdjustPriceListBean> getAdjustPriceList() {
        return schedule(apiService.getAdjustPriceList());
    }

    //首页热点商品
    public static Observable<ProductListBean> getProductList(String token) {
        // Token only, with no paging fields; how many products come back is decided by the server.
        return schedule(apiService.getTop10Products(toBody(tokenBody(token))));
    }

    public static Observable<ProductListBean> searchProducts(String token, String keyword, String matouId,
                                                             String meizhongId, String page) {
        // Empty keyword or ids are still sent as fields, so the server's handling of empty values
        // decides what the filter does.
        JsonObject json = pageBody(token, page);
        json.addProperty("keyword", keyword);
        json.addProperty("matou_id", matouId);
        json.addProperty("meizhong_id", meizhongId);
        return schedule(apiService.getProductList(toBody(json)));
    }

    public static Observable<AdvertListResultBean> getAdvertList() {
        return schedule(apiService.getAppIndex());
    }

    public static Observable<ContactInfoResultBean> getContactInfo() {
        return schedule(apiService.getContactInfo());
    }

    // orders

    //提交订单，body 由 OrderManager.buildOrderJson 生成
    public static Observable<BaseResultBean> submitRawJson(String json) {
        // The string is sent unchanged as the body. It must already be complete JSON, including
        // any token the server needs, because nothing is added here.
        return schedule(apiService.addOrder(toBody(json)));
    }

    public static Observable<MyOrderListResultBean> getMyOrderList(String token, String status, String page) {
        // status filters the user's own orders; it is sent alongside token and page as given.
        JsonObject json = pageBody(token, page);
        json.addProperty("status", status);
        return schedule(apiService.getOrderList(toBody(json)));
    }

    //草稿，productIds 为逗号分隔
    public static Observable<DraftListBean> getDraftList(String token, String productIds) {
        JsonObject json = tokenBody(token);
        json.addProperty("product_id", productIds);
        return schedule(apiService.getPostalOrderList(toBody(json)));
    }

    //申请维权
    public static Observable<BaseResultBean> submitOrderReview(String token, String id, String hot, String shuifen,
                                                               String huifen, String huifa, String liu, String images) {
        // Carries the same quality fields as submitInquiry (hot, shuifen, huifen, huifa, liu),
        // plus an images string, for the order with this id.
        JsonObject json = tokenBody(token);
        json.addProperty("id", id);
        json.addProperty("hot", hot);
        json.addProperty("shuifen", shuifen);
        json.addProperty("huifen", huifen);
        json.addProperty("huifa", huifa);
        json.addProperty("liu", liu);
        json.addProperty("images", images);
        return schedule(apiService.complainOrder(toBody(json)));
    }

    //维权结果
    public static Observable<ComplainResultBean> getComplaintResult(String token, String id) {
        JsonObject json = tokenBody(token);
        json.addProperty("id", id);
        return schedule(apiService.getComplaintResult(toBody(json)));
    }

    public static Observable<ShipRecordResultBean> getShipRecords(String token) {
        return schedule(apiService.getMyTaskList(toBody(tokenBody(token))));
    }

    public static Observable<BaseResultBean> cancelOrder(String token, String id) {
        JsonObject json = tokenBody(token);
        json.addProperty("id", id);
        return schedule(apiService.cancelOrder(toBody(json)));
    }

    //修改订单，zhuangyun: "0" 船运 / "1" 车提
    public static Observable<BaseResultBean> updateOrderShipping(String token, String id, String number,
                                                                 String zhuangyun, String chuanhao, String beizhu,
                                                                 String flow) {
        // Every field goes out even when empty. flow and beizhu are sent unchanged.
        JsonObject json = tokenBody(token);
        json.addProperty("id", id);
        json.addProperty("number", number);
        json.addProperty("zhuangyun", zhuangyun);
        json.addProperty("chuanhao", chuanhao);
        json.addProperty("beizhu", beizhu);
        json.addProperty("flow", flow);
        return schedule(apiService.changeOrder(toBody(json)));
    }

    // special buying

    public static Observable<SpecialBuyingListBean> getSpecialBuyingList(String token, String page) {
        return schedule(apiService.getPostingList(toBody(pageBody(token, page))));
    }

    //特殊采购提交，参数依次为 EditSpecialBuyingActivity 各 getter 的实际内容
    public static Observable<BaseResultBean> submitInquiry(String token, String company, String tel, String hot,
                                                           String shuifen, String huifen, String huifa, String liu,
                                                           String isNo, String delivery) {
        // Posted to updateBuyer; is_no and delivery are passed through as given.
        JsonObject json = tokenBody(token);
        json.addProperty("company", company);
        json.addProperty("tel", tel);
        json.addProperty("hot", hot);
        json.addProperty("shuifen", shuifen);
        json.addProperty("huifen", huifen);
        json.addProperty("huifa", huifa);
        json.addProperty("liu", liu);
        json.addProperty("is_no", isNo);
        json.addProperty("delivery", delivery);
        return schedule(apiService.updateBuyer(toBody(json)));
    }

    // coupons

    public static Observable<CouponListBean> getDefaultCouponList(String token, String productId, String type,
                                                                  String page) {
        // Fixes page_size at "10", so each page asks for ten coupons.
        return getCouponList(token, productId, type, page, "10");
    }

    //type: "1" 我的优惠券, "" 领券中心
    public static Observable<CouponListBean> getCouponList(String token, String productId, String type,
                                                           String page, String pageSize) {
        // page_size travels as a string, like page. Callers that need another size call this
        // overload directly.
        JsonObject json = pageBody(token, page);
        json.addProperty("product_id", productId);
        json.addProperty("type", type);
        json.addProperty("page_size", pageSize);
        return schedule(apiService.getCouponList(toBody(json)));
    }

    //领取优惠券
    public static Observable<BaseResultBean> receiveCoupon(String token, String couponId) {
        JsonObject json = tokenBody(token);
        json.addProperty("coupon_id", couponId);
        return schedule(apiService.receiveCoupon(toBody(json)));
    }

    // collect and cart

    public static Observable<CollectListBean> getCollectList(String token, String page) {
        return schedule(apiService.getCollectList(toBody(pageBody(token, page))));
    }

    //取消收藏
    public static Observable<BaseResultBean> removeCollect(String token, String productId) {
        // removeCollect and collectProduct differ only in their endpoint. Both are keyed by
        // product id, not by the id of a collect record.
        JsonObject json = tokenBody(token);
        json.addProperty("product_id", productId);
        return schedule(apiService.deleteCollect(toBody(json)));
    }

    //加入收藏
    public static Observable<BaseResultBean> collectProduct(String token, String productId) {
        JsonObject json = tokenBody(token);
        json.addProperty("product_id", productId);
        return schedule(apiService.addCollect(toBody(json)));
    }

    //加入购物车
    public static Observable<BaseResultBean> addToCart(String token, String productId) {
        JsonObject json = tokenBody(token);
        json.addProperty("product_id", productId);
        // Adds to the cart by product id, whereas deleteCartItem removes by the cart row's id, so
        // the two ids are not interchangeable.
        return schedule(apiService.addShopping(toBody(json)));
    }

    //购物车数量
    public static Observable<CollectNumBean> getCollectNum(String token) {
        // The count comes from the cart endpoint getShoppingNumber and is returned in a
        // CollectNumBean.
        return schedule(apiService.getShoppingNumber(toBody(tokenBody(token))));
    }

    public static Observable<ShopcarListBean> getShopcarList(String token, String page) {
        return schedule(apiService.getShoppingList(toBody(pageBody(token, page))));
    }

    public static Observable<BaseResultBean> deleteCartItem(String token, String id) {
        JsonObject json = tokenBody(token);
        json.addProperty("id", id);
        return schedule(apiService.deleteShopping(toBody(json)));
    }

    //更新购物车数量，items: [{id, number}]
    public static Observable<BaseResultBean> checkoutCart(String token, JsonArray items) {
        JsonObject json = tokenBody(token);
        // items is attached under "data" and serialized at once by toBody, so the caller may reuse
        // the array after this returns.
        json.add("data", items);
        return schedule(apiService.updateShopping(toBody(json)));
    }

    public static Observable<ReserveListBean> getReserveList(String token, String page) {
        return schedule(apiService.getReserveList(toBody(pageBody(token, page))));
    }

    // team buying

    //我的团购
    public static Observable<TeamBuyingListBean> getTeamBuyingList(String token, String page) {
        return schedule(apiService.getUcenterGroupList(toBody(pageBody(token, page))));
    }

    public static Observable<TeamBuyingListBean> searchTeamBuying(String token, String keyword, String matouId,
                                                                  String meizhongId, String page) {
        // Same filter fields as searchProducts, sent to the group-buying list instead.
        JsonObject json = pageBody(token, page);
        json.addProperty("keyword", keyword);
        json.addProperty("matou_id", matouId);
        json.addProperty("meizhong_id", meizhongId);
        return schedule(apiService.getGroupList(toBody(json)));
    }

    //团购申请，buyNumber 为申请数量
    public static Observable<BaseResultBean> joinTeamBuying(String token, String buyNumber, String groupId) {
        JsonObject json = tokenBody(token);
        // buy_number and group_id travel as strings, unchanged.
        json.addProperty("buy_number", buyNumber);
        json.addProperty("group_id", groupId);
        return schedule(apiService.applyGroup(toBody(json)));
    }

    //取消团购申请
    public static Observable<BaseResultBean> auditApply(String token, String applyId) {
        // Posts apply_id to the cancel-application endpoint.
        JsonObject json = tokenBody(token);
        json.addProperty("apply_id", applyId);
        return schedule(apiService.cancelGroupApply(toBody(json)));
    }

    // the staff screens' requests (Leader/, Salesman/)

    //业务员的客户列表
    public static Observable<InsideCompanyListResultBean> getInsideCompanyList(String token, String page) {
        return schedule(apiService.getClientList(toBody(pageBody(token, page))));
    }

    //客户的订单列表
    public static Observable<InsideOrderListResultBean> getInsideOrderList(String token, String companyId, String page) {
        JsonObject json = pageBody(token, page);
        // company_id narrows the list to one customer; page works as in the other lists.
        json.addProperty("company_id", companyId);
        return schedule(apiService.getClientOrderList(toBody(json)));
    }

    //合同列表，status: "0" 执行中 / "1" 已关闭
    public static Observable<InsideContractListResultBean> getContractList(String token, String status, String page) {
        JsonObject json = pageBody(token, page);
        json.addProperty("status", status);
        return schedule(apiService.getContractList(toBody(json)));
    }

    //type "0": id 为合同条目，用于下单; type "1": id 为订单，只读
    public static Observable<InsideContractDetailResultBean> getContractDetail(String token, String id, String type) {
        JsonObject json = tokenBody(token);
        json.addProperty("id", id);
        json.addProperty("type", type);
        return schedule(apiService.getContractDetail(toBody(json)));
    }

    //合同的订单列表
    public static Observable<InsideContractOrderListResultBean> getInsideContractOrders(String token, String contractSn) {
        // Keyed by the contract number string, not by the contract's id.
        JsonObject json = tokenBody(token);
        json.addProperty("contract_sn", contractSn);
        return schedule(apiService.getContractOrderList(toBody(json)));
    }

    /**
     * 合同下单: id is the contract item, price only counts when the contract has none,
     * zhuangyun is the transport type id and num the quantity in tons.
     */
    public static Observable<BaseResultBean> editOrder(String token, String id, String hangci, String matouId,
                                                       String beizhu, String chuanhao, String price,
                                                       String zhuangyun, String num) {
        // hangci, chuanhao and beizhu go out as typed, possibly empty; matou_id and zhuangyun are
        // ids chosen from lists.
        JsonObject json = tokenBody(token);
        json.addProperty("id", id);
        json.addProperty("hangci", hangci);
        json.addProperty("matou_id", matouId);
        json.addProperty("beizhu", beizhu);
        json.addProperty("chuanhao", chuanhao);
        json.addProperty("price", price);
        json.addProperty("zhuangyun", zhuangyun);
        json.addProperty("num", num);
        return schedule(apiService.submitContractOrder(toBody(json)));
    }

    //开单总量，type: "0" 今日 / "1" 本月 / "2" 本年 / "3" start_time~end_time (y-M-d)
    public static Observable<InsideFilterStatisticResultBean> getFilterStatistic(String token, String type,
                                                                                 String startTime, String endTime) {
        // start_time and end_time are always sent. They only mean something when type is "3", so
        // for other types they may be empty strings.
        JsonObject json = tokenBody(token);
        json.addProperty("type", type);
        json.addProperty("start_time", startTime);
        json.addProperty("end_time", endTime);
        return schedule(apiService.getLeaderStatistic(toBody(json)));
    }

    //单个客户的开单总量，type: "0" 今日 / "1" 本周 / "2" 本月 / "3" start_time~end_time
    public static Observable<InsideFilterStatisticResultBean> getFilterStatisticByCompany(String token, String companyId,
                                                                                          String type, String startTime,
                                                                                          String endTime) {
        JsonObject json = tokenBody(token);
        json.addProperty("company_id", companyId);
        json.addProperty("type", type);
        json.addProperty("start_time", startTime);
        json.addProperty("end_time", endTime);
        return schedule(apiService.getCompanyStatistic(toBody(json)));
    }

    //搜索客户
    public static Observable<InsideCompanySearchResultBean> searchCompany(String token, String keyword, String page) {
        JsonObject json = pageBody(token, page);
        json.addProperty("keyword", keyword);
        return schedule(apiService.searchCompany(toBody(json)));
    }

    //按月统计（图表 type 0）
    public static Observable<InsideLeaderStatisticResultBean> getLeaderStatistic(String token) {
        // Each of the four chart requests sends only the token. Which grouping comes back is fixed
        // by the endpoint each one calls, not by the Daily, Yearly or Monthly in the method names.
        return schedule(apiService.getMonthLeaderStatistic(toBody(tokenBody(token))));
    }

    //按码头统计（图表 type 1）
    public static Observable<InsideLeaderStatisticResultBean> getLeaderStatisticDaily(String token) {
        return schedule(apiService.getMatouStatistic(toBody(tokenBody(token))));
    }

    //按物料统计（图表 type 2）
    public static Observable<InsideLeaderStatisticResultBean> getLeaderStatisticYearly(String token) {
        return schedule(apiService.getWuliaoStatistic(toBody(tokenBody(token))));
    }

    //按客户统计（图表 type 3）
    public static Observable<InsideLeaderStatisticResultBean> getLeaderStatisticMonthly(String token) {
        return schedule(apiService.getClientStatistic(toBody(tokenBody(token))));
    }

    //某月各物料的开单量，date: yyyyMM
    public static Observable<InsideStatisticProductListResultBean> getProductStatistic(String token, String date,
                                                                                       String type) {
        // type is passed through as given, beside the month string.
        JsonObject json = tokenBody(token);
        json.addProperty("date", date);
        json.addProperty("type", type);
        return schedule(apiService.getWuliaoGroupStatistic(toBody(json)));
    }

    //各码头开单量，type: "0" 平仓 / "1" 直销; date: yyyyMMdd when isToday "1", else yyyyMM
    public static Observable<InsideStatisticDockListResultBean> getStatisticDockList(String token, String date,
                                                                                     String type, String isToday) {
        JsonObject json = tokenBody(token);
        json.addProperty("date", date);
        json.addProperty("type", type);
        json.addProperty("is_today", isToday);
        return schedule(apiService.getMatouGroupStatistic(toBody(json)));
    }
}
