/*
 * Holds one row of the inside order list: order identity, shipping details, coal quality figures,
 * quantity and status, plus a local selection mark. Every field except isChecked is a String, so
 * figures such as num, hot or shuifen stay as text and any arithmetic needs parsing first. Getters
 * and setters only read and write fields with no checks, so a field never set stays null.
 */
package com.pritanix.zjdl.bean;

public class InsideOrderItemBean {

    /**
     * 标记是否选中
     */
    private boolean isChecked;

    private String post_num;//    发货批次
    private String flow;//    流向
    private String addtime;//    开单日期
    private String id;//    订单ID
    private String order_no;//    单号
    private String payment_name;//    交易方式
    private String zhuangyun;//    装运方式
    private String chuanhao;//    唛头
    private String product_name;//    商品名称
    private String matou_name;//    煤炭唛头
    private String meizhong_name;//    煤种
    private String hangci;//    航次
    /**
     * hot through liu are quality figures kept as plain text; an empty or non-numeric value passes
     * through unchanged, so a caller that parses them must handle that case.
     */
    private String hot;//    发热量
    private String shuifen;//    水分
    private String huifen;//    灰分
    private String huifa;//    挥发分
    private String liu;//    硫
    /**
     * Quantity as text, not a number; parse before summing or comparing, since string order puts
     * "10" before "9".
     */
    private String num;//    数量
    private String beizhu;//    备注
    /**
     * state_text and state are set separately and nothing here keeps them consistent; updating one
     * leaves the other as it was.
     */
    private String state_text;//    订单状态
    private String state;//    订单状态

    /**
     * Paired with setChecked, this forms a boolean property named checked under the JavaBeans
     * naming rule, because the field name already starts with is.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getPost_num() {
        return post_num;
    }

    public String getFlow() {
        return flow;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getId() {
        return id;
    }

    public String getOrder_no() {
        return order_no;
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

    public String getNum() {
        return num;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public String getState_text() {
        return state_text;
    }

    public String getState() {
        return state;
    }


    /**
     * Setters store the reference as given, including null or empty strings; no trimming or format
     * check happens, so validation belongs to the caller.
     */
    public void setPost_num(String post_num) {
        this.post_num = post_num;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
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

    public void setNum(String num) {
        this.num = num;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public void setState_text(String state_text) {
        this.state_text = state_text;
    }

    public void setState(String state) {
        this.state = state;
    }
}
