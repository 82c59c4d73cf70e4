/*
 * Collects seven registration values as strings and passes them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same seven fields in the same
 * order, and CREATOR routes unparcelling through that constructor.
 */
package com.pritanix.zjdl.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterInfoBean implements Parcelable {
    private String name;
    private String password;
    private String contact;// 联系人
    private String mobile;
    private String code;
    private String company;
    private String duty;

    public RegisterInfoBean() {
    }

    public String getCode() {
        return code;
    }

    public String getCompany() {
        return company;
    }

    public String getContact() {
        return contact;
    }

    public String getDuty() {
        return duty;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * 0 because only strings are written, none of which needs special handling such as a file
     * descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the read order of the Parcel constructor; adding, removing or moving a
        // field here without the same change there shifts every later value into the wrong field.
        dest.writeString(this.name);
        dest.writeString(this.password);
        dest.writeString(this.contact);
        dest.writeString(this.mobile);
        dest.writeString(this.code);
        dest.writeString(this.company);
        dest.writeString(this.duty);
    }

    /**
     * Sets all seven fields at once, in the same order as the parcel layout.
     */
    public RegisterInfoBean(String name, String password, String contact, String mobile, String code, String company, String duty) {
        this.name = name;
        this.password = password;
        this.contact = contact;
        this.mobile = mobile;
        this.code = code;
        this.company = company;
        this.duty = duty;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a null written by
     * writeString comes back as null.
     */
    protected RegisterInfoBean(Parcel in) {
        this.name = in.readString();
        this.password = in.readString();
        this.contact = in.readString();
        this.mobile = in.readString();
        this.code = in.readString();
        this.company = in.readString();
        this.duty = in.readString();
    }

    public static final Parcelable.Creator<RegisterInfoBean> CREATOR = new Parcelable.Creator<RegisterInfoBean>() {
        @Override
        public RegisterInfoBean createFromParcel(Parcel source) {
            return new RegisterInfoBean(source);
        }

        @Override
        public RegisterInfoBean[] newArray(int size) {
            return new RegisterInfoBean[size];
        }
    };
}
