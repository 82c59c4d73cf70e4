/*
 * Holds one coupon as sixteen String fields plus an isChecked flag, and implements Parcelable so
 * it can be passed through Android Parcels. writeToParcel and the protected Parcel constructor
 * must write and read the same sixteen strings in the same order. CREATOR connects that
 * constructor to Android's unmarshalling. isChecked is not part of the Parcel, so a copy rebuilt
 * from a Parcel starts unchecked.
 */
package com.pritanix.zjdl.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 优惠券
 */

public class CouponItemBean implements Parcelable {

    /**
     * Every value here, including amounts, counts and times, is kept as a String and never parsed
     * or checked. The order of this declaration list is the order the Parcel code writes and
     * reads.
     */
    private String id, coupon_no, title, product_id, product_name, condition, condition_type,
            max_number, amount, amount_type, number, use_number, explain, start_time, end_time, is_receive;

    /**
     * Selection state that lives only in memory. It is left out of writeToParcel, so an instance
     * built by the Parcel constructor has it at false.
     */
    private boolean isChecked;

    public String getAmount() {
        return amount;
    }

    public String getAmount_type() {
        return amount_type;
    }

    public String getCondition() {
        return condition;
    }

    public String getCondition_type() {
        return condition_type;
    }

    public String getCoupon_no() {
        return coupon_no;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getExplain() {
        return explain;
    }

    public String getId() {
        return id;
    }

    public String getIs_receive() {
        return is_receive;
    }

    public String getMax_number() {
        return max_number;
    }

    public String getNumber() {
        return number;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }

    public String getUse_number() {
        return use_number;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmount_type(String amount_type) {
        this.amount_type = amount_type;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setCondition_type(String condition_type) {
        this.condition_type = condition_type;
    }

    public void setCoupon_no(String coupon_no) {
        this.coupon_no = coupon_no;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_receive(String is_receive) {
        this.is_receive = is_receive;
    }

    public void setMax_number(String max_number) {
        this.max_number = max_number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUse_number(String use_number) {
        this.use_number = use_number;
    }

    public CouponItemBean() {
    }

    /**
     * Sets only id; the other fifteen strings stay null and isChecked stays false. Such an
     * instance still parcels without error, because Parcel.writeString accepts null and readString
     * returns it as null.
     */
    public CouponItemBean(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, which is the only special content this
        // bitmask reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.coupon_no);
        dest.writeString(this.title);
        dest.writeString(this.product_id);
        dest.writeString(this.product_name);
        dest.writeString(this.condition);
        dest.writeString(this.condition_type);
        dest.writeString(this.max_number);
        dest.writeString(this.amount);
        dest.writeString(this.amount_type);
        dest.writeString(this.number);
        dest.writeString(this.use_number);
        dest.writeString(this.explain);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.is_receive);
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them, assigning each read to
     * the matching field.
     */
    protected CouponItemBean(Parcel in) {
        this.id = in.readString();
        this.coupon_no = in.readString();
        this.title = in.readString();
        this.product_id = in.readString();
        this.product_name = in.readString();
        this.condition = in.readString();
        this.condition_type = in.readString();
        this.max_number = in.readString();
        this.amount = in.readString();
        this.amount_type = in.readString();
        this.number = in.readString();
        this.use_number = in.readString();
        this.explain = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.is_receive = in.readString();
    }

    /**
     * Android's required static factory. createFromParcel delegates to the protected Parcel
     * constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<CouponItemBean> CREATOR = new Parcelable.Creator<CouponItemBean>() {
        @Override
        public CouponItemBean createFromParcel(Parcel source) {
            return new CouponItemBean(source);
        }

        @Override
        public CouponItemBean[] newArray(int size) {
            return new CouponItemBean[size];
        }
    };
}
