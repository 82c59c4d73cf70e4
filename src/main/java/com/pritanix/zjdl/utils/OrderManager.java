/*
 * Holds one shared set of order state for checkout: the order lines, the allowed pay types,
 * per-product coupon and draft lists, and running totals. Call loadConfig first. It wipes every
 * list and reads the deduction, discount rate and tie allowance from UserSession. Then fill the
 * state through setOrders, setPayTypes, putCoupons, putDrafts and bindCheTiPrices. Line edits such
 * as applyDraft, clearDraft and clearCoupon change the beans in place, and recalculateTotals then
 * refreshes totalPrice and totalNumber with the same calcPrice rule that calcItemTotal uses for
 * one line. buildOrderJson turns the current lines into the request body.
 */
package com.pritanix.zjdl.utils;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pritanix.zjdl.bean.CheTiPriceItemBean;
import com.pritanix.zjdl.bean.CouponItemBean;
import com.pritanix.zjdl.bean.DraftItemBean;
import com.pritanix.zjdl.bean.DraftProductItemBean;
import com.pritanix.zjdl.bean.OrderEntityItemBean;
import com.pritanix.zjdl.bean.TypeItemBean;
import com.pritanix.zjdl.session.UserSession;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OrderManager {
    /**
     * The list object is created once and never reassigned; setOrders and loadConfig only change
     * its contents, so a list returned by getOrders stays live and sees later changes.
     */
    private volatile List<OrderEntityItemBean> orders = new ArrayList<>();

    private List<TypeItemBean> payTypes = new ArrayList<>();
    private Map<String,List<CouponItemBean>> couponMap = new HashMap<>();
    /**
     * Keyed by product id from putDrafts; each draft's orderPosition records which order line
     * holds it, set by applyDraft and reset to -1 by clearDraft.
     */
    private Map<String,List<DraftItemBean>> draftMap = new HashMap<>();

    private OrderManager(){}
    /**
     * Creates the single instance lazily, taking the class lock only while it is still null.
     */
    public static OrderManager getInstance(){
        if(instance == null){
            synchronized(OrderManager.class){
                if(instance == null){
                    instance = new OrderManager();
                }
            }
        }
        return instance;
    }
    private static OrderManager instance;

    /**
     * When the first order is a reserve order, the first pay type named 汇票 is removed from the
     * passed-in list itself before copying. The check reads orders, so the orders must be set
     * before this call for it to apply.
     */
    public void setPayTypes(List<TypeItemBean> payTypes){
        this.payTypes.clear();
        if(orders != null && orders.size() > 0 && payTypes != null && payTypes.size() > 0) {
            if(orders.get(0).isReserve()) {
                for (int i = 0; i < payTypes.size(); i++) {
                    TypeItemBean bean = payTypes.get(i);
                    if(TextUtils.equals(bean.getName(),"汇票")){
                        payTypes.remove(bean);
                        break;
                    }
                }
            }
        }
        this.payTypes.addAll(payTypes);
    }

    public List<OrderEntityItemBean> getOrders(){
        return orders;
    }

    public List<TypeItemBean> getPayTypes(){
        return payTypes;
    }

    /**
     * Joins the product ids in list order with commas, e.g. ids 12 and 15 give "12,15"; with no
     * orders the result is an empty string.
     */
    public String getProductIds(){
        StringBuffer sb = new StringBuffer();
        for(int i = 0;i<orders.size();i++){
            OrderEntityItemBean bean = orders.get(i);
            if(i == 0){
                sb.append(bean.getProduct_id());
            }else{
                sb.append("," + bean.getProduct_id());
            }
        }
        return sb.toString();
    }


    /**
     * Tie slots still free, kept between 0 and maxSelectedCount by adjustSelectedCount; both start
     * from UserSession's tie number in loadConfig.
     */
    private int selectedCount;
    private int maxSelectedCount;
    private double totalPrice;
    private double totalNumber;

    public int getSelectedCount(){
        return selectedCount;
    }

    public double getTotalNumber(){
        return totalNumber;
    }

    public double getTotalWallet() {
        double wallet = 0;
        for (OrderEntityItemBean itemBean : orders) {
            wallet += (TextUtils.isEmpty(itemBean.getWallet()) ? 0 : Double.valueOf(itemBean.getWallet()));
        }
        return wallet;
    }

    /**
     * Session wallet minus what all lines already claim, e.g. 100 with lines using 30 and 20
     * leaves 50; the result can go negative.
     */
    public double getRemainingBalance(){
        double bal = 0;
        if(!TextUtils.isEmpty(UserSession.getInstance().getWallet())){
            bal = Double.valueOf(UserSession.getInstance().getWallet());
        }
        for (OrderEntityItemBean itemBean : orders) {
            bal -= (TextUtils.isEmpty(itemBean.getWallet()) ? 0 : Double.valueOf(itemBean.getWallet()));
        }

        return bal;
    }

    /**
     * Static so that calcItemDiscount and calcPrice can read them without the instance; they hold
     * whatever the last loadConfig read.
     */
    public static double fixedDeduction;
    public static double discountRate;
    //初始化配置
    public void loadConfig(){
        fixedDeduction = TextUtils.isEmpty(UserSession.getInstance().getYouhui())?0:Double.valueOf(UserSession.getInstance().getYouhui());
        // WalletPercent is a percentage, so "30" becomes 0.3; a blank value falls back to 0.5.
        discountRate = TextUtils.isEmpty(UserSession.getInstance().getWalletPercent())?0.5:Double.valueOf(UserSession.getInstance().getWalletPercent())/100;
        if(!TextUtils.isEmpty(UserSession.getInstance().getTieNum())){
            selectedCount = Integer.valueOf(UserSession.getInstance().getTieNum());
            maxSelectedCount = Integer.valueOf(UserSession.getInstance().getTieNum());
        }else{
            selectedCount = 0;
            maxSelectedCount = 0;
        }
        totalPrice = 0d;
        totalNumber = 0d;
        couponMap.clear();
        draftMap.clear();
        payTypes.clear();
        // Because orders are cleared here, loadConfig must run before setOrders, not after.
        orders.clear();
    }

    public boolean isReserveOrder(){
        if(orders == null || orders.size() == 0){
            return false;
        }
        return orders.get(0).isReserve();
    }

    public void setOrders(List<OrderEntityItemBean> _orders) {
        orders.clear();
        if (_orders != null) {
            this.orders.addAll(_orders);
        }
    }

    /**
     * Reducing takes a tie slot and stops at 0; otherwise a slot is given back and the count stops
     * at maxSelectedCount, so extra calls change nothing.
     */
    public void adjustSelectedCount(boolean isReduced){
        if(isReduced){
            if(selectedCount == 0){
                return;
            }
            selectedCount --;
        }else{
            if(selectedCount == maxSelectedCount){
                return;
            }
            selectedCount ++;
        }
    }

    public int getOrderCount(){
        return orders != null ? orders.size() : 0;
    }

    public List<DraftItemBean> getDraftItems(String productId){
        return draftMap.get(productId);
    }

    /**
     * With coupon type "0" the coupon counts per unit and only the wallet is spread over the
     * quantity; with any other type both are spread. E.g. price 100, number 2, coupon 20, wallet
     * 60: type "0" gives 100-20-30 = 50, which is at half, so true; other types give 100-40 = 60,
     * so false.
     */
    public boolean isBelowHalfPrice(int position){
        OrderEntityItemBean bean = orders.get(position);
        double origPrice = bean.getPrice();
        double number = bean.getNumber();
        double coupon = TextUtils.isEmpty(bean.getCouponAmount()) ? 0:Double.valueOf(bean.getCouponAmount());
        double wallet = TextUtils.isEmpty(bean.getWallet()) ? 0:Double.valueOf(bean.getWallet());
        double unitPriceAfterDeductCoupon;
        if("0".equals(bean.getCouponAmountType())){
            unitPriceAfterDeductCoupon = origPrice - coupon - wallet/number;
        }else{
            unitPriceAfterDeductCoupon = origPrice - (wallet + coupon)/number;
        }

        return unitPriceAfterDeductCoupon <= origPrice * 0.5d;

    }

    public String getMatouIds(){
        StringBuffer sb = new StringBuffer();
        for(int i = 0;i<orders.size();i++){
            OrderEntityItemBean bean = orders.get(i);
            if(i == 0){
                sb.append(bean.getMatou_id());
            }else{
                sb.append("," + bean.getMatou_id());
            }
        }
        return sb.toString();
    }

    /**
     * Stores a copy of the list and, if it has any entries, appends one more CouponItemBean built
     * with "-1"; a null list leaves that product's earlier entry in place.
     */
    public void putCoupons(String productId,List<CouponItemBean> couponItemBeans){
        if(couponItemBeans != null){
             List<CouponItemBean> dup = new ArrayList<>(couponItemBeans);
            if(couponItemBeans.size() > 0) {
                dup.add(new CouponItemBean("-1"));
            }
            couponMap.put(productId,dup);
        }
    }

    public OrderEntityItemBean getOrder(int position){
        return orders.get(position);
    }

    /**
     * Gives each line the price entry whose id equals its matou_id; if several match, the last one
     * wins, and lines with no match keep their previous entry.
     */
    public void bindCheTiPrices(List<CheTiPriceItemBean> cheTiPriceItemBeans){
        if(cheTiPriceItemBeans != null && cheTiPriceItemBeans.size() > 0){
            for (int i = 0; i < orders.size(); i++) {
                OrderEntityItemBean order = orders.get(i);
                for (int j = 0; j < cheTiPriceItemBeans.size(); j++) {
                    CheTiPriceItemBean cheTiPriceItemBean = cheTiPriceItemBeans.get(j);
                    if(TextUtils.equals(order.getMatou_id(),cheTiPriceItemBean.getId())){
                        order.setCheTiPriceItemBean(cheTiPriceItemBean);
                    }
                }

            }
        }
    }

    /**
     * Maps each product id to its postal_order list; a repeated product id keeps the later list.
     */
    public void putDrafts(List<DraftProductItemBean> draftProductItemBeans) {
        if (draftProductItemBeans != null) {
            for (int i = 0; i < draftProductItemBeans.size(); i++) {
                DraftProductItemBean bean = draftProductItemBeans.get(i);
                draftMap.put(bean.getProduct_id(), bean.getPostal_order());
            }
        }
    }

    /**
     * Unchecks the first coupon whose id equals the line's coupon id, then blanks all four coupon
     * fields so the pricing code sees no coupon on the line.
     */
    public void clearCoupon(OrderEntityItemBean bean) {
        List<CouponItemBean> coupons = getCoupons(bean.getProduct_id());
        if (coupons != null) {
            for (int i = 0; i < coupons.size(); i++) {
                CouponItemBean item = coupons.get(i);
                if (item.getId().equals(bean.getCouponId())) {
                    item.setChecked(false);
                    break;
                }
            }
        }
        bean.setCouponId("");
        bean.setCouponName("");
        bean.setCouponAmount("");
        bean.setCouponAmountType("");

    }

    public List<CouponItemBean> getCoupons(String productId) {
        return couponMap.get(productId);
    }

    public double getTotalPrice(){
        return totalPrice;
    }

    /**
     * Price times discountRate times number, minus fixedDeduction plus the coupon for each unit,
     * capped by the session wallet. E.g. price 100, rate 0.5, number 2, deduction 5, coupon 10,
     * wallet 50: 100-30 = 70, capped to 50. A reserve line with a draft gets 0, and nothing floors
     * the result at 0.
     */
    public static double calcItemDiscount(OrderEntityItemBean itemBean){
        DraftItemBean draftItemBean = itemBean.getDraftItemBean();
        if(draftItemBean != null && itemBean.isReserve()){
            return 0;
        }
        //不超过账户余额
        return Math.min(itemBean.getPrice()*discountRate*itemBean.getNumber() - (fixedDeduction + (TextUtils.isEmpty(itemBean.getCouponAmount())? 0 : Double.valueOf(itemBean.getCouponAmount())))*itemBean.getNumber(),
                TextUtils.isEmpty(UserSession.getInstance().getWallet()) ? 0 : Double.valueOf(UserSession.getInstance().getWallet()));
    }

    /**
     * With lock_price 1 the result is price times number, ignoring cheTiPriceUnit, deduction and
     * coupon. Otherwise, for price 100, cheTiPriceUnit 10, deduction 5, number 2 and coupon 20: a
     * type other than "0" takes the coupon off the total, (110-5)*2-20 = 190; type "0" takes it
     * off each unit, (110-20-5)*2 = 170; no type gives (110-5)*2 = 210.
     */
    private static double calcPrice(double priceUnit,double number,double couponAmount,double cheTiPriceUnit,double walletAmount,OrderEntityItemBean itemBean){
        double finalPrice = 0;
        if(itemBean.getLock_price() == 1){
            return  priceUnit * number;
        }

        if(!TextUtils.isEmpty(itemBean.getCouponAmountType())){
            if(!"0".equals(itemBean.getCouponAmountType())){//优惠金额按总价扣减
                finalPrice = ((priceUnit  + cheTiPriceUnit - fixedDeduction)*number - couponAmount);
            }else{//优惠金额按单价扣减
                finalPrice = ((priceUnit + cheTiPriceUnit - couponAmount) - fixedDeduction)*number;
            }
        }else{
            finalPrice = ((priceUnit + cheTiPriceUnit) - fixedDeduction)*number;
        }

        return finalPrice;
    }

    /**
     * Reserve lines use reservePrice, draft lines the draft's price, and plain lines their own
     * price; only plain lines carry a coupon. The cheTi price is added only when transportType is
     * "1". The total is rounded half-up to 2 places, e.g. 170.456 gives 170.46.
     */
    public static double calcItemTotal(OrderEntityItemBean itemBean){
        double finalPrice = 0;
        double priceUnit = 0;//单价
        double number = 0;//数量
        double couponAmount = 0;//优惠券折扣
        double cheTiPriceUnit = 0;//车提价
        double walletAmount = 0;//余额使用

        if(itemBean.isReserve()){//预约支付
            priceUnit = itemBean.getReservePrice();
        }else{
            DraftItemBean draftItemBean = itemBean.getDraftItemBean();
            if(draftItemBean == null){//正常下单
                priceUnit = itemBean.getPrice();
                couponAmount = TextUtils.isEmpty(itemBean.getCouponAmount())?0:Double.valueOf(itemBean.getCouponAmount());
                walletAmount = TextUtils.isEmpty(itemBean.getWallet())?0:Double.valueOf(itemBean.getWallet());
            }else{//汇票下单
                priceUnit = TextUtils.isEmpty(draftItemBean.getPrice())?0:Double.valueOf(draftItemBean.getPrice());
            }
        }
        number = itemBean.getNumber();
        cheTiPriceUnit = TextUtils.equals("1",itemBean.getTransportType()) ? (TextUtils.isEmpty(itemBean.getCheTiPrice())? 0:Double.valueOf(itemBean.getCheTiPrice())):0d;
        finalPrice = calcPrice(priceUnit,number,couponAmount,cheTiPriceUnit,walletAmount,itemBean);

        BigDecimal b = new BigDecimal(finalPrice);
        return b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Uses the same per-line figures as calcItemTotal, but the lines are summed unrounded and only
     * the sums are rounded: the price to 2 places and the quantity to 3, both half-up.
     */
    public void recalculateTotals(){
        totalPrice = 0d;
        totalNumber = 0d;

        if(orders == null) return;

        for(int i = 0;i<orders.size();i++){
            double finalPrice = 0;
            double priceUnit = 0;//单价
            double number = 0;//数量
            double couponAmount = 0;//优惠券折扣
            double cheTiPriceUnit = 0;//车提价
            double walletAmount = 0;//余额使用

            OrderEntityItemBean itemBean = orders.get(i);
            if(itemBean.isReserve()){
                priceUnit = itemBean.getReservePrice();
            }else{
                DraftItemBean draftItemBean = itemBean.getDraftItemBean();
                if(draftItemBean == null){//正常下单
                    priceUnit = itemBean.getPrice();
                    couponAmount = TextUtils.isEmpty(itemBean.getCouponAmount())?0:Double.valueOf(itemBean.getCouponAmount());
                    walletAmount = TextUtils.isEmpty(itemBean.getWallet())?0:Double.valueOf(itemBean.getWallet());
                }else{//汇票下单
                    priceUnit = TextUtils.isEmpty(draftItemBean.getPrice())?0:Double.valueOf(draftItemBean.getPrice());
                }
            }
            number = itemBean.getNumber();
            cheTiPriceUnit = TextUtils.equals("1",itemBean.getTransportType()) ? (TextUtils.isEmpty(itemBean.getCheTiPrice())? 0:Double.valueOf(itemBean.getCheTiPrice())):0d;
            finalPrice = calcPrice(priceUnit,number,couponAmount,cheTiPriceUnit,walletAmount,itemBean);

            totalPrice += finalPrice;
            totalNumber += number;
        }
        BigDecimal b = new BigDecimal(totalPrice);
        totalPrice = b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
        b = new BigDecimal(totalNumber);
        totalNumber = b.setScale(3,BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Stores a copy of the draft's id, price and total on the line, sets the pay type at
     * payPosition and returns the line's tie slot if it had one. Coupon and wallet are cleared,
     * since draft lines are priced without them. The product must have a draft list in draftMap
     * that rawMatPosition indexes into; a position past the end is ignored.
     */
    public void applyDraft(DraftItemBean rawMaterialItemBean, int payPosition,int position,int rawMatPosition) {
        if(position >= orders.size()) return;
        OrderEntityItemBean itemBean = orders.get(position);

        itemBean.setDraftItemBean(new DraftItemBean(rawMaterialItemBean.getId(),rawMaterialItemBean.getPrice(),rawMaterialItemBean.getTotal()));
        itemBean.setPayType(payTypes.get(payPosition));
        itemBean.setPayTypePosition(payPosition);

        if(itemBean.isTie()){
            itemBean.setTie(false);
            adjustSelectedCount(false);
        }
        //清除卡片
        clearCoupon(itemBean);
        //清除余额
        itemBean.setWallet("");

        //让原材料选择占用
        draftMap.get(itemBean.getProduct_id()).get(rawMatPosition).setOrderPosition(position);
    }

    /**
     * Sets the line back to the first pay type and frees the draft marked with this position by
     * setting its orderPosition to -1. A position of -1 is ignored, and payTypes must not be
     * empty.
     */
    public void clearDraft(int position) {
        if(position == -1) return;
        OrderEntityItemBean itemBean = orders.get(position);

        itemBean.setDraftItemBean(null);
        itemBean.setPayType(payTypes.get(0));
        itemBean.setPayTypePosition(0);

        List<DraftItemBean> drafts = draftMap.get(itemBean.getProduct_id());
        if(drafts != null){
            for (DraftItemBean draft : drafts) {
                if(draft.getOrderPosition() == position){
                    draft.setOrderPosition(-1);
                    break;
                }
            }
        }
    }

    /**
     * Builds the request body: one product object per line, plus is_reserved, auth_code and token.
     * is_reserved is "1" if any line is a reserve line, and such lines send reserve_id as
     * product_id. A blank or "0" transportType sends zhuangyun "0" with the ship id; any other
     * value sends "1" without it. postal_order goes only with the pay type named 汇票 when a draft
     * is set, and wallet only when it is not blank.
     */
    public String buildOrderJson(String authCode){
        JsonObject jsonObject = new JsonObject();

        JsonArray product = new JsonArray();
        boolean isReserve = false;
        if(orders != null && orders.size() > 0) {
            for (int i = 0; i < orders.size(); i++) {
                OrderEntityItemBean bean = orders.get(i);
                JsonObject proParam = new JsonObject();
                if(bean.isReserve()){
                    proParam.addProperty("product_id", bean.getReserve_id());
                    isReserve = true;
                }else {
                    proParam.addProperty("product_id", bean.getProduct_id());
                }
                proParam.addProperty("number", String.valueOf(bean.getNumber()));
                if(TextUtils.isEmpty(bean.getTransportType()) || TextUtils.equals("0",bean.getTransportType())){
                    proParam.addProperty("zhuangyun", "0");//装运
                    proParam.addProperty("chuanhao", bean.getShipId());//船号
                }else{//客提
                    proParam.addProperty("zhuangyun", "1");//客提
                }

                proParam.addProperty("beizhu", bean.getNote());
                proParam.addProperty("coupon", bean.getCouponId()); //优惠券id

                if (bean.isTie()) {
                    proParam.addProperty("is_tie", "1"); //是否是贴
                } else {
                    proParam.addProperty("is_tie", "0");
                }

                proParam.addProperty("payment", bean.getPayType().getId());
                if(TextUtils.equals("汇票",bean.getPayType().getName()) && bean.getDraftItemBean() != null){
                    proParam.addProperty("postal_order", bean.getDraftItemBean().getId());
                }

                if(!TextUtils.isEmpty(bean.getWallet())){
                    proParam.addProperty("wallet", bean.getWallet());
                }

                proParam.addProperty("flow",bean.getDestination()); //流向

                product.add(proParam);
            }
        }
        jsonObject.add("product",product);
        jsonObject.addProperty("is_reserved",isReserve?"1":"0");//是否为预约
        jsonObject.addProperty("auth_code",authCode);//授权码
        jsonObject.addProperty("token", UserSession.getInstance().getToken());

        return jsonObject.toString();
    }

    //校验余额支付
    public boolean exceedsWallet(int position,String amount){
        double remainingBalance = !TextUtils.isEmpty(UserSession.getInstance().getWallet()) ? Double.valueOf(UserSession.getInstance().getWallet()):0d;
        double totalWallet = getTotalWallet();
        String currentWallet = orders.get(position).getWallet();
        double payableCurrent = TextUtils.isEmpty(currentWallet) ? 0 : Double.valueOf(currentWallet);
        return totalWallet - payableCurrent + (TextUtils.isEmpty(amount)?0:Double.valueOf(amount)) > remainingBalance;
    }
}
