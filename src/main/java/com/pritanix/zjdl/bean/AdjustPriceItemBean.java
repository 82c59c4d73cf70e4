/*
 * Holds one item record as eight nullable strings and lets it pass between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel form a pair that must list the fields in
 * the same order. CREATOR is the entry point the platform uses to rebuild single items and arrays
 * from a Parcel.
 */
package com.pritanix.zjdl.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdjustPriceItemBean implements Parcelable {
    private String id;
    private String pid;
    private String name;
    private String matou;
    private String price;
    private String hangci;
    private String addtime;
    private String meizhong;

    /**
     * Reads the fields in the fixed order id, pid, name, matou, price, hangci, addtime, meizhong,
     * which is the order writeToParcel writes them. Parcel data carries no field names, so
     * swapping two lines on either side would silently put each value into the wrong field.
     */
    protected AdjustPriceItemBean(Parcel in) {
        id = in.readString();
        pid = in.readString();
        name = in.readString();
        matou = in.readString();
        price = in.readString();
        hangci = in.readString();
        addtime = in.readString();
        meizhong = in.readString();
    }

    /**
     * Parcelable requires a public static field named CREATOR; without it the platform cannot
     * rebuild the bean from an Intent or Bundle.
     */
    public static final Creator<AdjustPriceItemBean> CREATOR = new Creator<AdjustPriceItemBean>() {
        @Override
        public AdjustPriceItemBean createFromParcel(Parcel in) {
            return new AdjustPriceItemBean(in);
        }

        @Override
        public AdjustPriceItemBean[] newArray(int size) {
            return new AdjustPriceItemBean[size];
        }
    };

    public String getAddtime() {
        return addtime;
    }

    public String getHangci() {
        return hangci;
    }

    public String getId() {
        return id;
    }

    public String getMatou() {
        return matou;
    }

    public String getMeizhong() {
        return meizhong;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public String getPrice() {
        return price;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setHangci(String hangci) {
        this.hangci = hangci;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMatou(String matou) {
        this.matou = matou;
    }

    public void setMeizhong(String meizhong) {
        this.meizhong = meizhong;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(pid);
        dest.writeString(name);
        dest.writeString(matou);
        dest.writeString(price);
        dest.writeString(hangci);
        dest.writeString(addtime);
        dest.writeString(meizhong);
    }

    /**
     * Stores the arguments as given with no checks, so any of them may be null; Parcel.writeString
     * and readString carry a null through unchanged.
     */
    public AdjustPriceItemBean(String id, String pid, String name, String matou, String price, String hangci, String addtime, String meizhong) {
        this.id = id;
        this.pid = pid;
        this.name = name;
        this.matou = matou;
        this.price = price;
        this.hangci = hangci;
        this.addtime = addtime;
        this.meizhong = meizhong;
    }
}
