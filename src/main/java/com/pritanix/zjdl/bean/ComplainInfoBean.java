/*
 * Holds one record as eighteen strings with plain getters and setters and no logic. Fifteen of the
 * fields come in numbered sets of three: hot, huifa, huifen, liu and shuifen, each with a base, a
 * 2 and a 3 variant. The remaining three fields, addtime, feedback and status, stand alone. Every
 * field is a String, so numeric content stays as text, and any parsing or range check belongs to
 * the caller.
 */
package com.pritanix.zjdl.bean;

public class ComplainInfoBean {
    /**
     * Unset fields, including addtime, stay null because no constructor or default value fills
     * them.
     */
    private String addtime;
    private String feedback;
    /**
     * hot, hot2 and hot3 are independent fields, so setting one never changes the others. The same
     * holds within each of the other numbered sets.
     */
    private String hot;
    private String hot2;
    private String hot3;
    private String huifa;
    private String huifa2;
    private String huifa3;
    private String huifen;
    private String huifen2;
    private String huifen3;
    private String liu;
    private String liu2;
    private String liu3;
    private String shuifen;
    private String shuifen2;
    private String shuifen3;
    /**
     * Typed as String rather than an enum, so any text, including null or empty, is accepted and
     * left for callers to compare as text.
     */
    private String status;

    public String getAddtime() {
        return addtime;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getHot() {
        return hot;
    }

    public String getHot2() {
        return hot2;
    }

    public String getHot3() {
        return hot3;
    }

    public String getHuifa() {
        return huifa;
    }

    public String getHuifa2() {
        return huifa2;
    }

    public String getHuifa3() {
        return huifa3;
    }

    public String getHuifen() {
        return huifen;
    }

    public String getHuifen2() {
        return huifen2;
    }

    public String getHuifen3() {
        return huifen3;
    }

    public String getLiu() {
        return liu;
    }

    public String getLiu2() {
        return liu2;
    }

    public String getLiu3() {
        return liu3;
    }

    public String getShuifen() {
        return shuifen;
    }

    public String getShuifen2() {
        return shuifen2;
    }

    public String getShuifen3() {
        return shuifen3;
    }

    public String getStatus() {
        return status;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setHot2(String hot2) {
        this.hot2 = hot2;
    }

    public void setHot3(String hot3) {
        this.hot3 = hot3;
    }

    public void setHuifa(String huifa) {
        this.huifa = huifa;
    }

    public void setHuifa2(String huifa2) {
        this.huifa2 = huifa2;
    }

    public void setHuifa3(String huifa3) {
        this.huifa3 = huifa3;
    }

    public void setHuifen(String huifen) {
        this.huifen = huifen;
    }

    public void setHuifen2(String huifen2) {
        this.huifen2 = huifen2;
    }

    public void setHuifen3(String huifen3) {
        this.huifen3 = huifen3;
    }

    public void setLiu(String liu) {
        this.liu = liu;
    }

    public void setLiu2(String liu2) {
        this.liu2 = liu2;
    }

    public void setLiu3(String liu3) {
        this.liu3 = liu3;
    }

    public void setShuifen(String shuifen) {
        this.shuifen = shuifen;
    }

    public void setShuifen2(String shuifen2) {
        this.shuifen2 = shuifen2;
    }

    public void setShuifen3(String shuifen3) {
        this.shuifen3 = shuifen3;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
