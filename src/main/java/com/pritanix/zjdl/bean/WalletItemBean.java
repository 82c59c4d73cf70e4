/*
 * Wallet entry with six text fields that are passed between screens as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, and a new field needs a
 * line in both. CREATOR is the factory Android looks up to rebuild the object, one at a time or as
 * an array.
 */
package com.pritanix.zjdl.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 钱包明细条目
 * Passed to the wallet detail screen as a Parcelable ("object"). amount is text without a sign;
 * param1 and param2 are the entry's order/quantity and returned price, shown as they come.
 */
public class WalletItemBean implements Parcelable {
    private String title;
    private String addtime;
    private String amount;
    private String param1;
    private String param2;
    private String remark;

    public WalletItemBean() {
    }

    public String getAddtime() {
        return addtime;
    }

    public String getAmount() {
        return amount;
    }

    public String getParam1() {
        return param1;
    }

    public String getParam2() {
        return param2;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.addtime);
        dest.writeString(this.amount);
        dest.writeString(this.param1);
        dest.writeString(this.param2);
        dest.writeString(this.remark);
    }

    /**
     * Reads in writeToParcel's order.
     */
    protected WalletItemBean(Parcel in) {
        this.title = in.readString();
        this.addtime = in.readString();
        this.amount = in.readString();
        this.param1 = in.readString();
        this.param2 = in.readString();
        this.remark = in.readString();
    }

    /**
     * Parcelable needs this public static field named CREATOR.
     */
    public static final Parcelable.Creator<WalletItemBean> CREATOR = new Parcelable.Creator<WalletItemBean>() {
        @Override
        public WalletItemBean createFromParcel(Parcel source) {
            return new WalletItemBean(source);
        }

        @Override
        public WalletItemBean[] newArray(int size) {
            return new WalletItemBean[size];
        }
    };
}
