/*
 * Holds one reserve entry parsed by Gson, plus a local isChecked flag. It feeds the
 * ReserveItemBean overload of OrderEntityItemBean.inputValues, which parses price, num and
 * reserved_price into doubles and copies id, reserved_number and lock_price across. getNumber and
 * setNumber use the num field, while the JSON key number lands in reserved_number.
 */
package com.pritanix.zjdl.bean;

import com.google.gson.annotations.SerializedName;

public class ReserveItemBean
{
    /**
     * Reached through getNumber/setNumber, not a getNum accessor; its text becomes
     * OrderEntityItemBean's number.
     */
    private String num;
    private String price;
    /**
     * Gson fills this from the JSON key number rather than reserved_number, so the key number and
     * the num field hold different values.
     */
    @SerializedName(value = "number")
    private String reserved_number;
    private String hot;
    private String huifa;
    private String huifen;
    private String id;
    private String liu;
    private String matou;
    private String matou_id;
    private String meizhong;
    private String meizhong_id;
    private String name;
    private String product_id;
    /**
     * Parsed into OrderEntityItemBean.reservePrice; null or empty becomes 0 and non-numeric text
     * throws NumberFormatException there.
     */
    private String reserved_price;
    private String shuifen;
    private String stop_order;
    /**
     * Already an int, so it is copied to the order line without parsing.
     */
    private int lock_price;
    /**
     * Starts false on a new object and changes only through setChecked or a matching key in parsed
     * JSON.
     */
    private boolean isChecked = false;
    public String getHot()
    {
        return hot;
    }
    public String getHuifa()
    {
        return huifa;
    }
    public String getHuifen()
    {
        return huifen;
    }
    public String getId()
    {
        return id;
    }
    public String getLiu()
    {
        return liu;
    }
    public int getLock_price()
    {
        return lock_price;
    }
    public String getMatou()
    {
        return matou;
    }
    public String getMatou_id()
    {
        return matou_id;
    }
    public String getMeizhong()
    {
        return meizhong;
    }
    public String getMeizhong_id()
    {
        return meizhong_id;
    }
    public String getName()
    {
        return name;
    }
    public String getNumber()
    {
        return num;
    }
    public String getPrice()
    {
        return price;
    }
    public String getProduct_id()
    {
        return product_id;
    }
    public String getReserved_number()
    {
        return reserved_number;
    }
    public String getReserved_price()
    {
        return reserved_price;
    }
    public String getShuifen()
    {
        return shuifen;
    }
    public String getStop_order()
    {
        return stop_order;
    }
    public boolean isChecked()
    {
        return isChecked;
    }
    public void setChecked(boolean isChecked)
    {
        this.isChecked = isChecked;
    }
    public void setHot(String hot)
    {
        this.hot = hot;
    }
    public void setHuifa(String huifa)
    {
        this.huifa = huifa;
    }
    public void setHuifen(String huifen)
    {
        this.huifen = huifen;
    }
    public void setId(String id)
    {
        this.id = id;
    }
    public void setLiu(String liu)
    {
        this.liu = liu;
    }
    public void setLock_price(int lock_price)
    {
        this.lock_price = lock_price;
    }
    public void setMatou(String matou)
    {
        this.matou = matou;
    }
    public void setMatou_id(String matou_id)
    {
        this.matou_id = matou_id;
    }
    public void setMeizhong(String meizhong)
    {
        this.meizhong = meizhong;
    }
    public void setMeizhong_id(String meizhong_id)
    {
        this.meizhong_id = meizhong_id;
    }
    public void setName(String name)
    {
        this.name = name;
    }
    public void setNumber(String number)
    {
        this.num = number;
    }
    public void setPrice(String price)
    {
        this.price = price;
    }
    public void setProduct_id(String product_id)
    {
        this.product_id = product_id;
    }
    public void setReserved_number(String reserved_number)
    {
        this.reserved_number = reserved_number;
    }
    public void setReserved_price(String reserved_price)
    {
        this.reserved_price = reserved_price;
    }
    public void setShuifen(String shuifen)
    {
        this.shuifen = shuifen;
    }
    public void setStop_order(String stop_order)
    {
        this.stop_order = stop_order;
    }
}
