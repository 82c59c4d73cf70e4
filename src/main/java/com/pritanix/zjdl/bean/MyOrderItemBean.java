/*
 * Holds one order from the order list and can be passed between Android components as a
 * Parcelable. Most fields are Strings kept as text, while the change limits and flags are int or
 * double and so read 0 when never set. writeToParcel and the Parcel constructor move every field
 * in declaration order, and CREATOR joins them for the platform; the two lists must keep the same
 * order and the same types. toString prints every field for logging.
 */
package com.pritanix.zjdl.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单列表项模型
 */
public class MyOrderItemBean implements Parcelable {
    /**
     * Text fields in this block default to null; no getter or setter here substitutes an empty
     * string or checks a format.
     */
    private String id;//          订单ID
    private String order_no;//          订单号码
    private String flow;//        流向
    private String payment_name;//        交易方式
    private String zhuangyun;//        装运方式
    private String chuanhao;//        唛头
    private String beizhu;//        备注
    /**
     * Price and the money fields below are text, so any sum such as price times num requires
     * parsing; the class itself does no arithmetic and keeps decimals exactly as set.
     */
    private String price;//        单价
    /**
     * num is a String while surplus_change_num is an int, so comparing them needs a parse of num
     * first.
     */
    private String num;//        数量
    private String post_num;//        发货批次
    private String product_name;//        商品
    private String matou_name;//        煤炭唛头
    private String meizhong_name;//        煤种
    private String hangci;//        航次
    private String hot;//        发热量
    private String shuifen;//        水分
    private String huifen;//        灰份
    private String huifa;//        挥发
    private String liu;//        硫
    /**
     * freight with total_freight, user_youhui with total_user_youhui and coupon_price with
     * coupon_total pair a per-unit value with a total; each is set separately and nothing here
     * derives the total from num.
     */
    private String freight;//        单吨铁路运费
    private String total_freight;//        铁路运费
    private String user_youhui;//        会员优惠单价
    private String total_user_youhui;//        会员优惠
    private String coupon_price;//        折扣券金额（单价）
    private String coupon_total;//        折扣券金额（总共）
    private String wallet;//        钱包费用
    /**
     * is_tie is a String, unlike the int flags at the end, so a check on it must compare text
     * rather than numbers.
     */
    private String is_tie;//        是否交割预约费
    private String tie_amount;//        预约交割费金额
    private String total_amount;//        订单总价
    /**
     * state_text and state are separate fields; setting one does not update the other.
     */
    private String state_text;//        订单状态
    private String state;//        订单状态
    private String feedback;//        回复
    private String addtime;//        订货时间
    /**
     * An int, so it reads 0 both when never set and when truly zero; the two cases cannot be told
     * apart from this field alone.
     */
    private int surplus_change_num;//        剩余可变数量
    /**
     * Kept as text while the min and max bounds below are doubles, so combining it with them
     * requires parsing.
     */
    private String change_up_float;//        可变上浮
    private String product_id;//        产品ID
    private String matou_id;//        煤炭唛头ID
    private String meizhong_id;//        煤种ID
    private String reserved_id;//        预约交割ID
    /**
     * Written and read as a String between reserved_id and change_min_num in the parcel.
     */
    private String postal_order;
    /**
     * change_min_num and change_max_num are doubles, so a fractional bound survives; nothing here
     * checks that the minimum is at most the maximum.
     */
    private double change_min_num;//        变更最小数量
    private double change_max_num;//        变更最大数量
    /**
     * is_change_num, is_change and download_contract are int flags; this class gives no meaning to
     * any value and leaves them at 0 until set.
     */
    private int is_change_num;//        是否可变更数量
    private int is_change;//        是否可变更
    private int download_contract;//        是否可以下载预约书

    /**
     * Builds an empty instance to be filled through setters; every String starts null and every
     * number at zero.
     */
    public MyOrderItemBean() {
    }


    public String getId() {
        return id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getFlow() {
        return flow;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public String getZhuangyun() {
        return zhuangyun;
    }

    public String getChuanhao() {
        return chuanhao;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public String getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }

    public String getPost_num() {
        return post_num;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getMatou_name() {
        return matou_name;
    }

    public String getMeizhong_name() {
        return meizhong_name;
    }

    public String getHangci() {
        return hangci;
    }

    public String getHot() {
        return hot;
    }

    public String getShuifen() {
        return shuifen;
    }

    public String getHuifen() {
        return huifen;
    }

    public String getHuifa() {
        return huifa;
    }

    public String getLiu() {
        return liu;
    }

    public String getFreight() {
        return freight;
    }

    public String getTotal_freight() {
        return total_freight;
    }

    public String getUser_youhui() {
        return user_youhui;
    }

    public String getTotal_user_youhui() {
        return total_user_youhui;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getCoupon_total() {
        return coupon_total;
    }

    public String getWallet() {
        return wallet;
    }

    public String getIs_tie() {
        return is_tie;
    }

    public String getTie_amount() {
        return tie_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getState_text() {
        return state_text;
    }

    public String getState() {
        return state;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getAddtime() {
        return addtime;
    }

    public int getSurplus_change_num() {
        return surplus_change_num;
    }

    public String getChange_up_float() {
        return change_up_float;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getMatou_id() {
        return matou_id;
    }

    public String getMeizhong_id() {
        return meizhong_id;
    }

    public String getReserved_id() {
        return reserved_id;
    }

    public String getPostal_order() {
        return postal_order;
    }

    public double getChange_min_num() {
        return change_min_num;
    }

    public double getChange_max_num() {
        return change_max_num;
    }

    public int getIs_change_num() {
        return is_change_num;
    }

    public int getIs_change() {
        return is_change;
    }

    public int getDownload_contract() {
        return download_contract;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public void setZhuangyun(String zhuangyun) {
        this.zhuangyun = zhuangyun;
    }

    public void setChuanhao(String chuanhao) {
        this.chuanhao = chuanhao;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPost_num(String post_num) {
        this.post_num = post_num;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setMatou_name(String matou_name) {
        this.matou_name = matou_name;
    }

    public void setMeizhong_name(String meizhong_name) {
        this.meizhong_name = meizhong_name;
    }

    public void setHangci(String hangci) {
        this.hangci = hangci;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setShuifen(String shuifen) {
        this.shuifen = shuifen;
    }

    public void setHuifen(String huifen) {
        this.huifen = huifen;
    }

    public void setHuifa(String huifa) {
        this.huifa = huifa;
    }

    public void setLiu(String liu) {
        this.liu = liu;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setTotal_freight(String total_freight) {
        this.total_freight = total_freight;
    }

    public void setUser_youhui(String user_youhui) {
        this.user_youhui = user_youhui;
    }

    public void setTotal_user_youhui(String total_user_youhui) {
        this.total_user_youhui = total_user_youhui;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public void setCoupon_total(String coupon_total) {
        this.coupon_total = coupon_total;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public void setIs_tie(String is_tie) {
        this.is_tie = is_tie;
    }

    public void setTie_amount(String tie_amount) {
        this.tie_amount = tie_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setState_text(String state_text) {
        this.state_text = state_text;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    /**
     * Setters store values as given with no range check, so a negative surplus_change_num or a
     * minimum above the maximum is accepted.
     */
    public void setSurplus_change_num(int surplus_change_num) {
        this.surplus_change_num = surplus_change_num;
    }

    public void setChange_up_float(String change_up_float) {
        this.change_up_float = change_up_float;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setMatou_id(String matou_id) {
        this.matou_id = matou_id;
    }

    public void setMeizhong_id(String meizhong_id) {
        this.meizhong_id = meizhong_id;
    }

    public void setReserved_id(String reserved_id) {
        this.reserved_id = reserved_id;
    }

    public void setPostal_order(String postal_order) {
        this.postal_order = postal_order;
    }

    public void setChange_min_num(double change_min_num) {
        this.change_min_num = change_min_num;
    }

    public void setChange_max_num(double change_max_num) {
        this.change_max_num = change_max_num;
    }

    public void setIs_change_num(int is_change_num) {
        this.is_change_num = is_change_num;
    }

    public void setIs_change(int is_change) {
        this.is_change = is_change;
    }

    public void setDownload_contract(int download_contract) {
        this.download_contract = download_contract;
    }

    /**
     * Builds a one-line dump of all fields: Strings appear quoted and numbers bare, and a null
     * String prints as null inside the quotes. For example id "12" and surplus_change_num 3 give
     * text starting MyOrderItemBean{id='12' with surplus_change_num=3 further on.
     */
    @Override
    public String toString() {
        return "MyOrderItemBean{" +
                "id='" + id + '\'' +
                ", order_no='" + order_no + '\'' +
                ", flow='" + flow + '\'' +
                ", payment_name='" + payment_name + '\'' +
                ", zhuangyun='" + zhuangyun + '\'' +
                ", chuanhao='" + chuanhao + '\'' +
                ", beizhu='" + beizhu + '\'' +
                ", price='" + price + '\'' +
                ", num='" + num + '\'' +
                ", post_num='" + post_num + '\'' +
                ", product_name='" + product_name + '\'' +
                ", matou_name='" + matou_name + '\'' +
                ", meizhong_name='" + meizhong_name + '\'' +
                ", hangci='" + hangci + '\'' +
                ", hot='" + hot + '\'' +
                ", shuifen='" + shuifen + '\'' +
                ", huifen='" + huifen + '\'' +
                ", huifa='" + huifa + '\'' +
                ", liu='" + liu + '\'' +
                ", freight='" + freight + '\'' +
                ", total_freight='" + total_freight + '\'' +
                ", user_youhui='" + user_youhui + '\'' +
                ", total_user_youhui='" + total_user_youhui + '\'' +
                ", coupon_price='" + coupon_price + '\'' +
                ", coupon_total='" + coupon_total + '\'' +
                ", wallet='" + wallet + '\'' +
                ", is_tie='" + is_tie + '\'' +
                ", tie_amount='" + tie_amount + '\'' +
                ", total_amount='" + total_amount + '\'' +
                ", state_text='" + state_text + '\'' +
                ", state='" + state + '\'' +
                ", feedback='" + feedback + '\'' +
                ", addtime='" + addtime + '\'' +
                ", surplus_change_num=" + surplus_change_num +
                ", change_up_float='" + change_up_float + '\'' +
                ", product_id='" + product_id + '\'' +
                ", matou_id='" + matou_id + '\'' +
                ", meizhong_id='" + meizhong_id + '\'' +
                ", reserved_id='" + reserved_id + '\'' +
                ", postal_order='" + postal_order + '\'' +
                ", change_min_num=" + change_min_num +
                ", change_max_num=" + change_max_num +
                ", is_change_num=" + is_change_num +
                ", is_change=" + is_change +
                ", download_contract=" + download_contract +
                '}';
    }

    /**
     * Returns 0 because the parcel holds only strings and numbers, with no file descriptors that
     * would need the CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields one after another with no names or count, so the reading constructor must read
     * the same types in the same order; flags are not used. Adding a field means adding it at the
     * same position in both places, or every later value is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives null back, so unset text fields round-trip
        // as null.
        dest.writeString(this.id);
        dest.writeString(this.order_no);
        dest.writeString(this.flow);
        dest.writeString(this.payment_name);
        dest.writeString(this.zhuangyun);
        dest.writeString(this.chuanhao);
        dest.writeString(this.beizhu);
        dest.writeString(this.price);
        dest.writeString(this.num);
        dest.writeString(this.post_num);
        dest.writeString(this.product_name);
        dest.writeString(this.matou_name);
        dest.writeString(this.meizhong_name);
        dest.writeString(this.hangci);
        dest.writeString(this.hot);
        dest.writeString(this.shuifen);
        dest.writeString(this.huifen);
        dest.writeString(this.huifa);
        dest.writeString(this.liu);
        dest.writeString(this.freight);
        dest.writeString(this.total_freight);
        dest.writeString(this.user_youhui);
        dest.writeString(this.total_user_youhui);
        dest.writeString(this.coupon_price);
        dest.writeString(this.coupon_total);
        dest.writeString(this.wallet);
        // is_tie goes out as a String here, matching its field type, not as an int like the flags
        // at the end.
        dest.writeString(this.is_tie);
        dest.writeString(this.tie_amount);
        dest.writeString(this.total_amount);
        dest.writeString(this.state_text);
        dest.writeString(this.state);
        dest.writeString(this.feedback);
        dest.writeString(this.addtime);
        // The 34th value and the first that is not a String; the reader calls readInt at the same
        // point, and swapping it for writeString would misalign everything after it.
        dest.writeInt(this.surplus_change_num);
        dest.writeString(this.change_up_float);
        dest.writeString(this.product_id);
        dest.writeString(this.matou_id);
        dest.writeString(this.meizhong_id);
        dest.writeString(this.reserved_id);
        dest.writeString(this.postal_order);
        // Doubles go through writeDouble so fractional bounds are kept; writing them as int would
        // drop the fraction and change the byte layout.
        dest.writeDouble(this.change_min_num);
        dest.writeDouble(this.change_max_num);
        // The last three values are the int flags, matched by three readInt calls at the end of
        // the reading constructor.
        dest.writeInt(this.is_change_num);
        dest.writeInt(this.is_change);
        dest.writeInt(this.download_contract);
    }

    /**
     * Rebuilds an instance by reading values back in exactly the order writeToParcel wrote them;
     * each read advances the parcel position, so one read out of place corrupts every field after
     * it.
     */
    protected MyOrderItemBean(Parcel in) {
        this.id = in.readString();
        this.order_no = in.readString();
        this.flow = in.readString();
        this.payment_name = in.readString();
        this.zhuangyun = in.readString();
        this.chuanhao = in.readString();
        this.beizhu = in.readString();
        this.price = in.readString();
        this.num = in.readString();
        this.post_num = in.readString();
        this.product_name = in.readString();
        this.matou_name = in.readString();
        this.meizhong_name = in.readString();
        this.hangci = in.readString();
        this.hot = in.readString();
        this.shuifen = in.readString();
        this.huifen = in.readString();
        this.huifa = in.readString();
        this.liu = in.readString();
        this.freight = in.readString();
        this.total_freight = in.readString();
        this.user_youhui = in.readString();
        this.total_user_youhui = in.readString();
        this.coupon_price = in.readString();
        this.coupon_total = in.readString();
        this.wallet = in.readString();
        this.is_tie = in.readString();
        this.tie_amount = in.readString();
        this.total_amount = in.readString();
        this.state_text = in.readString();
        this.state = in.readString();
        this.feedback = in.readString();
        this.addtime = in.readString();
        // readInt here pairs with writeInt for surplus_change_num; the strings before and after it
        // rely on this slot staying an int.
        this.surplus_change_num = in.readInt();
        this.change_up_float = in.readString();
        this.product_id = in.readString();
        this.matou_id = in.readString();
        this.meizhong_id = in.readString();
        this.reserved_id = in.readString();
        this.postal_order = in.readString();
        // Two readDouble calls for the change bounds, then three readInt calls, mirroring the tail
        // of writeToParcel.
        this.change_min_num = in.readDouble();
        this.change_max_num = in.readDouble();
        this.is_change_num = in.readInt();
        this.is_change = in.readInt();
        this.download_contract = in.readInt();
    }

    /**
     * Android locates this public static field by the name CREATOR when reading a MyOrderItemBean
     * from a Parcel or Bundle, so renaming it or dropping static or public breaks unparcelling at
     * runtime.
     */
    public static final Creator<MyOrderItemBean> CREATOR = new Creator<MyOrderItemBean>() {
        @Override
        public MyOrderItemBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which is reachable here because this
            // anonymous class sits inside MyOrderItemBean.
            return new MyOrderItemBean(source);
        }

        @Override
        public MyOrderItemBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null until filled.
            return new MyOrderItemBean[size];
        }
    };
}
