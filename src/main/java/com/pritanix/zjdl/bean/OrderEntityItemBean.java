/*
 * Builds one order line: an inputValues overload copies a ShopcarItemBean or ReserveItemBean into
 * it and parses their price and number strings into doubles, and later setters add transport,
 * coupon, pay type, ship, draft and wallet choices. It moves between Android components as a
 * Parcelable, but writeToParcel and the Parcel constructor carry only part of the fields, so the
 * rest come back at their initial values. Of the two overloads, only the reserve one sets
 * isReserve, reservePrice, reserve_id and reserve_number, and only the cart one sets stock.
 */
package com.pritanix.zjdl.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class OrderEntityItemBean implements Parcelable {
    private String product_id;
    private double price;
    /**
     * Parsed by inputValues from the source bean's number string; 0 when that string is null or
     * empty.
     */
    private double number;
    /**
     * Set only by the ReserveItemBean overload of inputValues or by setReservePrice; a new object
     * filled from a cart item keeps 0.
     */
    private double reservePrice;
    private String name;
    private String matou_id;
    private String matou;
    private String meizhong_id;
    private String meizhong;
    private String transportType;
    private String shipId;
    /**
     * Also overwritten by setCheTiPriceItemBean with that bean's price, so whichever of
     * setCheTiPrice and a non-null setCheTiPriceItemBean runs last decides the value.
     */
    private String cheTiPrice;
    private String note;
    private String destination;//目的地

    /**
     * couponId and couponName are parcelled; couponAmount and couponAmountType are not, so they
     * are null after a parcel round trip.
     */
    private String couponId;
    private String couponName;
    private String couponAmount;
    private String couponAmountType;

    private boolean isTie = false;
    /**
     * Becomes true through the reserve overload of inputValues or setReserve(true); the cart
     * overload never changes it.
     */
    private boolean isReserve;// 是否是预支付
    /**
     * Index handed to inputValues or setPosition; parcelled as an int.
     */
    private int position;
    private String reserve_id;
    private String stock;
    private String reserve_number;
    private int lock_price;

    /**
     * Starts as a fixed default pay type from this initializer, which runs in both constructors;
     * setPayType can swap in a copy or null, and the value is not parcelled, so an unparcelled
     * object has the default again.
     */
    private TypeItemBean mPayType = new TypeItemBean("39", "银行转帐");
    /**
     * Not parcelled; an unparcelled object has 0 here.
     */
    private int mPayTypePosition = 0;
    /**
     * Set through setCheTiPriceItemBean, which also copies its price into cheTiPrice; not
     * parcelled.
     */
    private CheTiPriceItemBean mCheTiPriceItemBean;

    /**
     * wallet and mDraftItemBean are not parcelled either, so both are null after a round trip.
     */
    private String wallet;
    private DraftItemBean mDraftItemBean;

    public String getCheTiPrice() {
        return cheTiPrice;
    }

    public CheTiPriceItemBean getCheTiPriceItemBean() {
        return mCheTiPriceItemBean;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getCouponAmountType() {
        return couponAmountType;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getDestination() {
        return destination;
    }

    public DraftItemBean getDraftItemBean() {
        return mDraftItemBean;
    }

    public int getLock_price() {
        return lock_price;
    }

    public String getMatou() {
        return matou;
    }

    public String getMatou_id() {
        return matou_id;
    }

    public String getMeizhong() {
        return meizhong;
    }

    public String getMeizhong_id() {
        return meizhong_id;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public double getNumber() {
        return number;
    }

    public TypeItemBean getPayType() {
        return mPayType;
    }

    public int getPayTypePosition() {
        return mPayTypePosition;
    }

    public int getPosition() {
        return position;
    }

    public double getPrice() {
        return price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public double getReservePrice() {
        return reservePrice;
    }

    public String getReserve_id() {
        return reserve_id;
    }

    public String getReserve_number() {
        return reserve_number;
    }

    public String getShipId() {
        return shipId;
    }

    public String getStock() {
        return stock;
    }

    public String getTransportType() {
        return transportType;
    }

    public String getWallet() {
        return wallet;
    }

    /**
     * Copies identifiers, names, stock and lock_price from the cart item and parses price and
     * number with Double.valueOf: null or empty text gives 0, "12.5" gives 12.5, and text such as
     * "abc" throws NumberFormatException after the name and id fields are already set.
     * transportType is reset to "0" on every call, while isReserve and the reserve fields are left
     * as they were, so reusing an object once filled from a reserve keeps those values.
     */
    public void inputValues(ShopcarItemBean shopcarItemBean, int position) {
        setProduct_id(shopcarItemBean.getProduct_id());
        setName(shopcarItemBean.getName());
        setMatou(shopcarItemBean.getMatou());
        setMatou_id(shopcarItemBean.getMatou_id());
        setMeizhong(shopcarItemBean.getMeizhong());
        setMeizhong_id(shopcarItemBean.getMeizhong_id());
        setPrice(TextUtils.isEmpty(shopcarItemBean.getPrice()) ? 0 : Double.valueOf(shopcarItemBean.getPrice()));
        setNumber(TextUtils.isEmpty(shopcarItemBean.getNumber()) ? 0 : Double.valueOf(shopcarItemBean.getNumber()));
        setTransportType("0");
        setPosition(position);
        setStock(shopcarItemBean.getStock());
        setLock_price(shopcarItemBean.getLock_price());
    }

    public boolean isReserve() {
        return isReserve;
    }

    public boolean isTie() {
        return isTie;
    }

    public void setCheTiPrice(String cheTiPrice) {
        this.cheTiPrice = cheTiPrice;
    }

    /**
     * Stores the bean and, when it is non-null, copies its price into cheTiPrice; passing null
     * clears the bean but keeps the previous cheTiPrice string.
     */
    public void setCheTiPriceItemBean(CheTiPriceItemBean cheTiPriceItemBean) {
        mCheTiPriceItemBean = cheTiPriceItemBean;
        if (mCheTiPriceItemBean != null) {
            cheTiPrice = mCheTiPriceItemBean.getPrice();
        }
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponAmountType(String couponAmountType) {
        this.couponAmountType = couponAmountType;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDraftItemBean(DraftItemBean draftItemBean) {
        mDraftItemBean = draftItemBean;
    }

    public void setLock_price(int lock_price) {
        this.lock_price = lock_price;
    }

    public void setMatou(String matou) {
        this.matou = matou;
    }

    public void setMatou_id(String matou_id) {
        this.matou_id = matou_id;
    }

    public void setMeizhong(String meizhong) {
        this.meizhong = meizhong;
    }

    public void setMeizhong_id(String meizhong_id) {
        this.meizhong_id = meizhong_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNumber(double number) {
        this.number = number;
    }

    /**
     * Stores a new TypeItemBean made from the argument's id and name, so later changes to the
     * caller's object do not reach this order; null clears the pay type and getPayType then
     * returns null.
     */
    public void setPayType(TypeItemBean payType) {
        if (payType != null) {
            mPayType = new TypeItemBean(payType.getId(), payType.getName());
        } else {
            mPayType = null;
        }
    }

    public void setPayTypePosition(int payTypePosition) {
        mPayTypePosition = payTypePosition;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setReserve(boolean reserve) {
        isReserve = reserve;
    }

    public void setReservePrice(double reservePrice) {
        this.reservePrice = reservePrice;
    }

    public void setReserve_id(String reserve_id) {
        this.reserve_id = reserve_id;
    }

    public void setReserve_number(String reserve_number) {
        this.reserve_number = reserve_number;
    }

    public void setShipId(String shipId) {
        this.shipId = shipId;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setTie(boolean tie) {
        isTie = tie;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    /**
     * 0 because nothing written needs special handling such as a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 22 values in a fixed order that the Parcel constructor reads back one for one, so any
     * change here must be mirrored there; destination, couponAmount, couponAmountType, mPayType,
     * mPayTypePosition, mCheTiPriceItemBean, wallet and mDraftItemBean are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.product_id);
        dest.writeDouble(this.price);
        dest.writeDouble(this.number);
        dest.writeDouble(this.reservePrice);
        dest.writeString(this.name);
        dest.writeString(this.matou_id);
        dest.writeString(this.matou);
        dest.writeString(this.meizhong_id);
        dest.writeString(this.meizhong);
        dest.writeString(this.transportType);
        dest.writeString(this.shipId);
        dest.writeString(this.cheTiPrice);
        dest.writeString(this.note);
        dest.writeString(this.couponId);
        dest.writeString(this.couponName);
        // Booleans travel as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.isTie ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isReserve ? (byte) 1 : (byte) 0);
        dest.writeInt(this.position);
        dest.writeString(this.reserve_id);
        dest.writeString(this.stock);
        dest.writeString(this.reserve_number);
        dest.writeInt(this.lock_price);
    }

    /**
     * Used before inputValues; every field starts at its Java default except mPayType, which gets
     * the fixed default pay type.
     */
    public OrderEntityItemBean() {
    }

    /**
     * Reads the values in exactly writeToParcel's order; a mismatch would shift doubles, ints and
     * strings into the wrong fields. Fields absent from the parcel keep their initial values.
     */
    protected OrderEntityItemBean(Parcel in) {
        this.product_id = in.readString();
        this.price = in.readDouble();
        this.number = in.readDouble();
        this.reservePrice = in.readDouble();
        this.name = in.readString();
        this.matou_id = in.readString();
        this.matou = in.readString();
        this.meizhong_id = in.readString();
        this.meizhong = in.readString();
        this.transportType = in.readString();
        this.shipId = in.readString();
        this.cheTiPrice = in.readString();
        this.note = in.readString();
        this.couponId = in.readString();
        this.couponName = in.readString();
        this.isTie = in.readByte() != 0;
        this.isReserve = in.readByte() != 0;
        this.position = in.readInt();
        this.reserve_id = in.readString();
        this.stock = in.readString();
        this.reserve_number = in.readString();
        this.lock_price = in.readInt();
    }

    /**
     * Lets Android rebuild instances through the Parcel constructor; newArray returns an array of
     * nulls.
     */
    public static final Parcelable.Creator<OrderEntityItemBean> CREATOR = new Parcelable.Creator<OrderEntityItemBean>() {
        @Override
        public OrderEntityItemBean createFromParcel(Parcel source) {
            return new OrderEntityItemBean(source);
        }

        @Override
        public OrderEntityItemBean[] newArray(int size) {
            return new OrderEntityItemBean[size];
        }
    };

    /**
     * Fills the line from a reserve entry with the same empty-to-0 parsing and
     * NumberFormatException rule: price, num (via getNumber) and reserved_price become doubles,
     * isReserve becomes true, reserve_id takes the entry's own id while product_id takes its
     * product_id, and reserve_number keeps reserved_number as text. Example: price "500", num "3",
     * reserved_price "" give price 500.0, number 3.0, reservePrice 0.0; stock is not touched.
     */
    public void inputValues(ReserveItemBean reserveItemBean, int position) {
        setProduct_id(reserveItemBean.getProduct_id());
        setName(reserveItemBean.getName());
        setMatou(reserveItemBean.getMatou());
        setMatou_id(reserveItemBean.getMatou_id());
        setMeizhong(reserveItemBean.getMeizhong());
        setMeizhong_id(reserveItemBean.getMeizhong_id());
        setPrice(TextUtils.isEmpty(reserveItemBean.getPrice()) ? 0 : Double.valueOf(reserveItemBean.getPrice()));
        setNumber(TextUtils.isEmpty(reserveItemBean.getNumber()) ? 0 : Double.valueOf(reserveItemBean.getNumber()));
        setReservePrice(TextUtils.isEmpty(reserveItemBean.getReserved_price()) ? 0 : Double.valueOf(reserveItemBean.getReserved_price()));
        setTransportType("0");
        setReserve(true);
        setReserve_id(reserveItemBean.getId());
        setPosition(position);
        setReserve_number(reserveItemBean.getReserved_number());
        setLock_price(reserveItemBean.getLock_price());
    }
}
