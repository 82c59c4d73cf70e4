/*
 * Declares the app's HTTP endpoints for Retrofit. Each method POSTs to a path resolved against the
 * Retrofit base URL and returns an RxJava 1 Observable of the parsed bean, and the request is sent
 * only once something subscribes. Every method that takes input takes a prebuilt okhttp3
 * RequestBody, so the caller chooses the field names and encoding and nothing here checks them.
 * Methods without a body send a POST with no parameters. A reply can parse and still report
 * failure through its code, which callers check, as ImageUploadSubscriber does with
 * ApiClient.isSuccess.
 */
package com.pritanix.zjdl.api;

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
import com.pritanix.zjdl.bean.ReserveListBean;
import com.pritanix.zjdl.bean.ShipRecordResultBean;
import com.pritanix.zjdl.bean.ShopcarListBean;
import com.pritanix.zjdl.bean.SpecialBuyingListBean;
import com.pritanix.zjdl.bean.TeamBuyingListBean;
import com.pritanix.zjdl.bean.TypeListBean;
import com.pritanix.zjdl.bean.VersionResultBean;
import com.pritanix.zjdl.bean.WalletListBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit sends path strings exactly as written, so they must match the server; only the method
 * names here are local. Result types are shared: LoginResultBean serves both User/login and
 * Ucenter/user_info, and ProductListBean serves both product lists, so one bean must fit each of
 * those replies.
 */
public interface ApiService {
    //登录
    @POST("User/login")
    Observable<LoginResultBean> userLogin(@Body RequestBody body);

    //注册
    @POST("User/register2mobile")
    Observable<BaseResultBean> registerByMobile(@Body RequestBody body);

    //忘记密码
    @POST("User/forget")
    Observable<BaseResultBean> forgetPassword(@Body RequestBody body);

    //更新基本信息
    @POST("Ucenter/change_base")
    Observable<BaseResultBean> updateBaseInfo(@Body RequestBody body);

    //手机号更换
    @POST("Ucenter/change2mobile")
    Observable<BaseResultBean> changeMobile(@Body RequestBody body);

    /**
     * Posts the caller's body to Ucenter/buyer and gets back only the shared BaseResultBean
     * status, with no data type of its own.
     */
    @POST("Ucenter/buyer")
    Observable<BaseResultBean> updateBuyer(@Body RequestBody body);

    /**
     * Posts to Ucenter/tie and, like the other updates, returns only BaseResultBean, so success is
     * read from its status code.
     */
    @POST("Ucenter/tie")
    Observable<BaseResultBean> bindTie(@Body RequestBody body);

    //获取我的钱包
    @POST("Ucenter/wallet")
    Observable<WalletListBean> getWallet(@Body RequestBody body);

    //发送短信
    @POST("Sms/send")
    Observable<BaseResultBean> sendSms(@Body RequestBody body);

    //验证短信验证码
    @POST("Sms/check_code")
    Observable<BaseResultBean> checkSmsCode(@Body RequestBody body);

    //获取基本信息
    @POST("Ucenter/user_info")
    Observable<LoginResultBean> getUserInfo(@Body RequestBody body);

    //获取版本号
    @POST("Version/android")
    Observable<VersionResultBean> getAndroidVersion();

    //上传base64图片
    @POST("Upload/image_base64")
    Observable<ImageUploadResultBean> uploadImageBase64(@Body RequestBody body);

    /**
     * Takes no body and returns the Column/matou entries as a TypeListBean, the same type used for
     * the payment and meizhong lists.
     */
    @POST("Column/matou")
    Observable<TypeListBean> getMatouTypes();

    /**
     * Has no body, like the other Column type lists, so the request carries no user or filter
     * fields.
     */
    @POST("Column/payment")
    Observable<TypeListBean> getPaymentTypes();

    /**
     * Unlike the bodiless Column/matou list, this detail call needs a caller-built body and
     * returns a CheTiPriceListBean.
     */
    @POST("Column/matou_detail")
    Observable<CheTiPriceListBean> getMatouDetail(@Body RequestBody body);

    /**
     * The third Column list that shares TypeListBean, so code that reads that bean serves all
     * three lists.
     */
    @POST("Column/meizhong")
    Observable<TypeListBean> getMeizhongTypes();

    /**
     * Bodiless request to Other/adjust_price that returns an AdjustPriceListBean.
     */
    @POST("Other/adjust_price")
    Observable<AdjustPriceListBean> getAdjustPriceList();

    //商品列表
    @POST("Product/_list")
    Observable<ProductListBean> getProductList(@Body RequestBody body);

    //热点商品列表
    @POST("Product/top10")
    Observable<ProductListBean> getTop10Products(@Body RequestBody body);

    //获取广告列表
    @POST("App/index")
    Observable<AdvertListResultBean> getAppIndex();

    //订单确认
    @POST("Order/add")
    Observable<BaseResultBean> addOrder(@Body RequestBody body);

    //获取联系方式
    @POST("Other/contact_info")
    Observable<ContactInfoResultBean> getContactInfo();

    //获取订单列表
    @POST("Order/_list")
    Observable<MyOrderListResultBean> getOrderList(@Body RequestBody body);

    //获取草稿列表
    @POST("Ucenter/postal_order")
    Observable<DraftListBean> getPostalOrderList(@Body RequestBody body);

    //申请维权
    @POST("Order/complaint")
    Observable<BaseResultBean> complainOrder(@Body RequestBody body);

    //获取维权记录
    @POST("Order/complaint_result")
    Observable<ComplainResultBean> getComplaintResult(@Body RequestBody body);

    //获取发货记录
    @POST("Order/my_task")
    Observable<ShipRecordResultBean> getMyTaskList(@Body RequestBody body);

    //取消订单
    @POST("Order/cancel")
    Observable<BaseResultBean> cancelOrder(@Body RequestBody body);

    //修改订单
    @POST("Order/change")
    Observable<BaseResultBean> changeOrder(@Body RequestBody body);

    /**
     * Posts to Ucenter/posting and parses the reply as a SpecialBuyingListBean, a type no other
     * endpoint here uses.
     */
    @POST("Ucenter/posting")
    Observable<SpecialBuyingListBean> getPostingList(@Body RequestBody body);

    //获取优惠券列表
    @POST("Coupon/_list")
    Observable<CouponListBean> getCouponList(@Body RequestBody body);

    //领取优惠券
    @POST("Coupon/receive")
    Observable<BaseResultBean> receiveCoupon(@Body RequestBody body);

    //获取商品收藏列表
    @POST("Collect/_list")
    Observable<CollectListBean> getCollectList(@Body RequestBody body);

    //移除收藏
    @POST("Collect/delete")
    Observable<BaseResultBean> deleteCollect(@Body RequestBody body);

    //添加收藏
    @POST("Collect/add")
    Observable<BaseResultBean> addCollect(@Body RequestBody body);

    /**
     * Shares TeamBuyingListBean with Group/_list below, so both replies must fit the same bean.
     */
    @POST("Group/ucenter")
    Observable<TeamBuyingListBean> getUcenterGroupList(@Body RequestBody body);

    //团购申请
    @POST("GroupApply/apply")
    Observable<BaseResultBean> applyGroup(@Body RequestBody body);

    //团购列表
    @POST("Group/_list")
    Observable<TeamBuyingListBean> getGroupList(@Body RequestBody body);

    //取消团购申请
    @POST("GroupApply/cancel")
    Observable<BaseResultBean> cancelGroupApply(@Body RequestBody body);

    //预约列表
    @POST("Reserved/_list")
    Observable<ReserveListBean> getReserveList(@Body RequestBody body);

    //查询购物车数量
    @POST("Shopping/number")
    Observable<CollectNumBean> getShoppingNumber(@Body RequestBody body);

    //查询购物车列表
    @POST("Shopping/_list")
    Observable<ShopcarListBean> getShoppingList(@Body RequestBody body);

    //删除购物车
    @POST("Shopping/delete")
    Observable<BaseResultBean> deleteShopping(@Body RequestBody body);

    //购物车加入
    @POST("Shopping/add")
    Observable<BaseResultBean> addShopping(@Body RequestBody body);

    //更新购物车
    @POST("Shopping/update")
    Observable<BaseResultBean> updateShopping(@Body RequestBody body);

    //搜索商家
    @POST("Leader/serach_company")
    Observable<InsideCompanySearchResultBean> searchCompany(@Body RequestBody body);

    //获取商家列表统计数据
    @POST("Leader/company_statis")
    Observable<InsideFilterStatisticResultBean> getCompanyStatistic(@Body RequestBody body);

    //获取筛选条件的统计数据
    @POST("Leader/statis")
    Observable<InsideFilterStatisticResultBean> getLeaderStatistic(@Body RequestBody body);

    //客户列表
    @POST("Salesman/client")
    Observable<InsideCompanyListResultBean> getClientList(@Body RequestBody body);

    /**
     * Returns InsideLeaderStatisticResultBean, the type also used by the month, wuliao and matou
     * statistic calls.
     */
    @POST("Leader/client_statis")
    Observable<InsideLeaderStatisticResultBean> getClientStatistic(@Body RequestBody body);

    //客户订单列表
    @POST("Salesman/client_order")
    Observable<InsideOrderListResultBean> getClientOrderList(@Body RequestBody body);

    //月度统计（领导）
    @POST("Leader/month_statis")
    Observable<InsideLeaderStatisticResultBean> getMonthLeaderStatistic(@Body RequestBody body);

    //物料统计
    @POST("Leader/wuliao_statis")
    Observable<InsideLeaderStatisticResultBean> getWuliaoStatistic(@Body RequestBody body);

    //物料详情
    @POST("Leader/wuliao_group_statis")
    Observable<InsideStatisticProductListResultBean> getWuliaoGroupStatistic(@Body RequestBody body);

    /**
     * Paired by path with Leader/matou_group_statis, as wuliao_statis is with wuliao_group_statis.
     * This one returns the shared InsideLeaderStatisticResultBean.
     */
    @POST("Leader/matou_statis")
    Observable<InsideLeaderStatisticResultBean> getMatouStatistic(@Body RequestBody body);

    /**
     * Group counterpart of matou_statis. It returns an InsideStatisticDockListResultBean, while
     * the wuliao group call returns InsideStatisticProductListResultBean.
     */
    @POST("Leader/matou_group_statis")
    Observable<InsideStatisticDockListResultBean> getMatouGroupStatistic(@Body RequestBody body);

    //合同列表
    @POST("Salesman/contract")
    Observable<InsideContractListResultBean> getContractList(@Body RequestBody body);

    //合同详情
    @POST("Salesman/contract_detail")
    Observable<InsideContractDetailResultBean> getContractDetail(@Body RequestBody body);

    //合同详情订单列表
    @POST("Salesman/contract_order_list")
    Observable<InsideContractOrderListResultBean> getContractOrderList(@Body RequestBody body);

    //提交订单
    @POST("Salesman/contract_order")
    Observable<BaseResultBean> submitContractOrder(@Body RequestBody body);
}
