/*
 * Process-wide holder of the signed-in user's profile and app settings, which are stored as
 * strings in a PrefsStore under fixed keys. getInstance returns a lazily created singleton, and
 * init must be given a Context before anything is read or written, because every stored value goes
 * through prefs. saveUserInfo writes a whole profile and stamps the login time, which drives the
 * seven-day checks behind isInsiderLoggedIn and isOutsiderLoggedIn. clearUser blanks those keys at
 * logout. Login, profile edits and logout also keep the MiPush alias in step with the stored phone
 * number.
 */
package com.pritanix.zjdl.session;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pritanix.zjdl.bean.TypeItemBean;
import com.pritanix.zjdl.bean.TypeListBean;
import com.pritanix.zjdl.bean.UserInfoBean;
import com.pritanix.zjdl.utils.MyApplication;
import com.pritanix.zjdl.utils.PrefsStore;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserSession {
    // a login stays valid for seven days, in seconds
    private static final long TIMESTAMP = 7 * 24 * 60 * 60;

    private static UserSession instance;
    private PrefsStore prefs;

    private UserSession() {}

    private boolean isLoginRecent() {
        // login_time holds epoch milliseconds written by saveUserInfo. An empty value (never
        // saved, or blanked by clearUser) means not logged in, and a non-numeric value would make
        // Long.valueOf throw.
        String timeStr = getLoginTime();
        if (TextUtils.isEmpty(timeStr)) {
            return false;
        }

        long savedTime = Long.valueOf(timeStr)/ 1000;
        long nowTime = System.currentTimeMillis() / 1000;
        // Both times are cut to seconds first. Example: a value saved at 1,000,000 ms is 1,000 s;
        // at 605,800,000 ms (605,800 s) the gap is exactly 604,800, which is not below TIMESTAMP,
        // so a login exactly seven days old has expired.
        return nowTime - savedTime < TIMESTAMP;
    }

    public static UserSession getInstance() {
        // The second null check inside the lock keeps two threads that both saw null from building
        // two instances.
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    public String getTypeName() {
        return prefs.getString("type_name");
    }

    public String getUserName() {
        return prefs.getString("user_name");
    }

    public String getWallet() {
        return prefs.getString("wallet");
    }

    /**
     * An empty or missing value falls back to "50", for example before saveSettings has stored
     * one.
     */
    public String getWalletPercent() {
        String walletPercent = prefs.getString("wallet_percent");
        if (!TextUtils.isEmpty(walletPercent)) {
            return walletPercent;
        } else {
            return "50";
        }
    }

    public String getYearTaskPercent() {
        return prefs.getString("year_task_percent");
    }

    public String getYouhui() {
        return prefs.getString("youhui");
    }

    public String getZoblig() { return prefs.getString("zoblig"); }

    public String getZhiwei() { return prefs.getString("zhiwei"); }

    /**
     * Needs a non-empty token, a login under seven days old and insiders equal to "1".
     * isOutsiderLoggedIn repeats the first two tests with the flag negated, so the two are never
     * true at once.
     */
    public boolean isInsiderLoggedIn() {
        return !TextUtils.isEmpty(getToken()) && isLoginRecent() && isInsider();
    }

    public boolean isInsider() {
        // Only the exact string "1" counts; an empty value, as after clearUser, or any other value
        // does not.
        return TextUtils.equals(getInsiders(), "1");
    }

    public boolean isOutsiderLoggedIn() {
        return !TextUtils.isEmpty(getToken()) && isLoginRecent() && !isInsider();
    }

    /**
     * Must run before any other instance method. Until then prefs is null, and each getter or
     * setter throws a NullPointerException.
     */
    public void init(Context context) {
        prefs = new PrefsStore(context);
    }

    /**
     * Keeps at most ten distinct keywords. A repeat is ignored, and when exactly ten are stored,
     * one is dropped first.
     */
    public void addSearchRecord(String keyword) {
        Set<String> records = prefs.getStringSet("inside_search_record");
        if (records == null) {
            records = new HashSet<>();
        }

        if (records.contains(keyword)) {
            return;
        }

        if (records.size() == 10) {
            // The dropped entry is whichever one the set's iterator yields first, which need not
            // be the oldest search.
            String first = records.iterator().next();
            records.remove(first);
        }

        records.add(keyword);
        prefs.putStringSet("inside_search_record", records);
    }

    public void setLoginInsideName(String loginInsideName) {
        prefs.putString("login_inside_name", loginInsideName);
    }

    public void setLoginName(String loginName) {
        prefs.putString("login_name", loginName);
    }

    public String getContact() {
        return prefs.getString("contact");
    }

    public void setHeader(String header) {
        prefs.putString("header", header);
    }

    public void setTieNum(String tieNum) {
        prefs.putString("tie_num", tieNum);
    }

    public String getHeader() {
        return prefs.getString("header");
    }

    /**
     * Copies the stored set into a new list in the set's iteration order. When nothing is stored
     * it returns an empty list, never null.
     */
    public List<String> getSearchRecords() {
        Set<String> records = prefs.getStringSet("inside_search_record");
        List<String> ls = new ArrayList<>();
        if (records != null && !records.isEmpty()) {
            for (String item : records) {
                ls.add(item);
            }
        }
        return ls;
    }

    public String getInsiders() {
        return prefs.getString("insiders");
    }

    public String getLevel() {
        return prefs.getString("level");
    }

    public String getLoginInsideName() {
        return prefs.getString("login_inside_name");
    }

    public String getLoginName() {
        return prefs.getString("login_name");
    }

    public String getLoginTime() {
        return prefs.getString("login_time");
    }

    public String getMaxBuyNumber() {
        // The literal is returned when nothing non-empty is stored; getMinBuyNumber follows the
        // same rule.
        String maxBuyNumber = prefs.getString("max_buy_number");
        if (!TextUtils.isEmpty(maxBuyNumber)) {
            return maxBuyNumber;
        } else {
            return "4500";
        }
    }

    public String getMinBuyNumber() {
        String minBuyNumber = prefs.getString("min_buy_number");
        if (!TextUtils.isEmpty(minBuyNumber)) {
            return minBuyNumber;
        } else {
            return "29";
        }
    }

    public String getMonthTaskPercent() {
        return prefs.getString("month_task_percent");
    }

    public String getOrderNumber() {
        return prefs.getString("order_number");
    }

    public String getReservedNumber() {
        return prefs.getString("reserved_number");
    }

    public String getServerTel() {
        return prefs.getString("server_tel");
    }

    public String getShortName() {
        return prefs.getString("short_name");
    }

    public String getTel() {
        return prefs.getString("tel");
    }

    public String getTieNum() { return prefs.getString("tie_num"); }

    public String getToken() {
        return prefs.getString("token");
    }

    /**
     * Builds a new list on each call, so a caller may change it without affecting later calls.
     */
    public List<TypeItemBean> getDefaultTypes() {
        List<TypeItemBean> typeList = new ArrayList<>();
        typeList.add(new TypeItemBean("0", "船提"));
        typeList.add(new TypeItemBean("1", "车提"));
        typeList.add(new TypeItemBean("2", "铁运"));
        typeList.add(new TypeItemBean("8", "其他"));
        typeList.add(new TypeItemBean("9", "配送"));
        typeList.add(new TypeItemBean("10", "划拨"));
        return typeList;
    }

    public void saveTypeList(String key, TypeListBean typeListBean) {
        // A null bean is ignored, leaving any JSON already stored under the key.
        if (typeListBean != null) {
            String json = typeListBean.parseToJson();
            prefs.putString(key, json);
        }
    }

    public String getCollectNumber() {
        return prefs.getString("collect_number");
    }

    public String getCompany() {
        return prefs.getString("company");
    }

    public void setChangeUpFloat(String changeUpFloat) {
        prefs.putString("change_up_float", changeUpFloat);
    }

    public String getCouponNumber() {
        return prefs.getString("coupon_number");
    }

    public String getGroupNumber() { return prefs.getString("group_number"); }

    public void setWallet(String wallet) {
        prefs.putString("wallet", wallet);
    }

    public TypeListBean loadTypeList(String key) {
        String json = prefs.getString(key);
        // Inverse of saveTypeList using Gson. It returns null when the key holds nothing, so
        // callers must check for null.
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, TypeListBean.class);
        } else {
            return null;
        }
    }

    /**
     * The four keys written here are not among those clearUser blanks, so these settings survive
     * logout.
     */
    public void saveSettings(String serverTel, String minBuyNumber, String maxBuyNumber, String walletPercent) {
        Map<String, String> datas = new HashMap<>();
        datas.put("server_tel", serverTel);
        datas.put("min_buy_number", minBuyNumber);
        datas.put("max_buy_number", maxBuyNumber);
        datas.put("wallet_percent", walletPercent);

        prefs.putAll(datas);
    }

    public String getBuyerNumber() {
        return prefs.getString("buyer_number");
    }

    /**
     * The unconditional keys are overwritten even when the bean's value is null or empty. Token
     * and the counter and percent fields below are written only when non-empty, so earlier values
     * survive a bean that omits them.
     */
    public void saveUserInfo(UserInfoBean userInfo) {
        Map<String, String> datas = new HashMap<>();

        datas.put("user_id", userInfo.getId());
        datas.put("user_name", userInfo.getName());
        datas.put("tel", userInfo.getTel());
        datas.put("email", userInfo.getEmail());
        datas.put("company", userInfo.getCompany());
        datas.put("short_name", userInfo.getShort_name());
        datas.put("company_address", userInfo.getCompany_address());
        datas.put("contact", userInfo.getContact());
        datas.put("hangye", userInfo.getHangye());
        datas.put("zhiwei", userInfo.getZhiwei());
        datas.put("address_code", userInfo.getAddress_code());
        datas.put("type", userInfo.getType());
        datas.put("youhui", userInfo.getYouhui());

        // A bean without a token keeps the stored one, so the login checks keep passing.
        if (!TextUtils.isEmpty(userInfo.getToken())) {
            datas.put("token", userInfo.getToken());
        }

        // Stamped with the time of this call, so each save restarts the seven-day window.
        datas.put("login_time", String.valueOf(System.currentTimeMillis()));
        datas.put("header", userInfo.getPhoto());
        datas.put("level", userInfo.getLevel());
        datas.put("wallet", userInfo.getWallet());
        datas.put("zoblig", userInfo.getZOBLIG());
        datas.put("audit", userInfo.getAudit());
        datas.put("zzscode", userInfo.getZzsCode());
        datas.put("tie_amount", userInfo.getTie_amount());
        datas.put("tie_num", userInfo.getTie_num());
        datas.put("type_name", userInfo.getType_name());
        datas.put("insiders", userInfo.getInsiders());

        if (!TextUtils.isEmpty(userInfo.getYear_task_percent())) {
            datas.put("year_task_percent", userInfo.getYear_task_percent());
        }

        if (!TextUtils.isEmpty(userInfo.getMonth_task_percent())) {
            datas.put("month_task_percent", userInfo.getMonth_task_percent());
        }

        if (!TextUtils.isEmpty(userInfo.getOrder_number())) {
            datas.put("order_number", userInfo.getOrder_number());
        }

        if (!TextUtils.isEmpty(userInfo.getCoupon_number())) {
            datas.put("coupon_number", userInfo.getCoupon_number());
        }

        if (!TextUtils.isEmpty(userInfo.getGroup_number())) {
            datas.put("group_number", userInfo.getGroup_number());
        }

        if (!TextUtils.isEmpty(userInfo.getReserved_number())) {
            datas.put("reserved_number", userInfo.getReserved_number());
        }

        if (!TextUtils.isEmpty(userInfo.getBuyer_number())) {
            datas.put("buyer_number", userInfo.getBuyer_number());
        }

        if (!TextUtils.isEmpty(userInfo.getCollect_number())) {
            datas.put("collect_number", userInfo.getCollect_number());
        }

        prefs.putAll(datas);

        // Registers the phone number as this device's MiPush alias once the profile is stored.
        if (!TextUtils.isEmpty(userInfo.getTel())) {
            MiPushClient.setAlias(MyApplication.getInstance(), userInfo.getTel(), null);
        }
    }

    public void updateProfile(String userName, String company, String contact, String zhiwei, String tel, String shortName) {
        // The old alias must be read from prefs and unset before putAll below overwrites tel.
        // After that, the new number, if non-empty, becomes the alias.
        if (!TextUtils.isEmpty(getTel())) {
            MiPushClient.unsetAlias(MyApplication.getInstance(), getTel(), null);
        }
        if (!TextUtils.isEmpty(tel)) {
            MiPushClient.setAlias(MyApplication.getInstance(), tel, null);
        }

        // All six keys are written as given, including null or empty values.
        Map<String, String> datas = new HashMap<>();
        datas.put("user_name", userName);
        datas.put("company", company);
        datas.put("contact", contact);
        datas.put("zhiwei", zhiwei);
        datas.put("tel", tel);
        datas.put("short_name", shortName);
        prefs.putAll(datas);
    }

    public void clearUser() {
        // Unset while the old tel is still stored; once tel is blanked below, this alias could no
        // longer be found.
        if (!TextUtils.isEmpty(getTel())) {
            MiPushClient.unsetAlias(MyApplication.getInstance(), getTel(), null);
        }

        // The empty token and login_time make both login checks false. Keys written by
        // saveSettings, and the search record set, are not listed here and survive logout.
        Map<String, String> datas = new HashMap<>();
        datas.put("user_id", "");
        datas.put("user_name", "");
        datas.put("tel", "");
        datas.put("email", "");
        datas.put("company", "");
        datas.put("short_name", "");
        datas.put("company_address", "");
        datas.put("contact", "");
        datas.put("hangye", "");
        datas.put("zhiwei", "");
        datas.put("address_code", "");
        datas.put("type", "");
        datas.put("youhui", "");
        datas.put("zoblig", "");
        datas.put("token", "");
        datas.put("login_time", "");
        datas.put("header", "");
        datas.put("level", "");
        datas.put("wallet", "");
        datas.put("audit", "");
        datas.put("zzscode", "");
        datas.put("tie_amount", "");
        datas.put("tie_num", "");
        datas.put("year_task_percent", "");
        datas.put("month_task_percent", "");
        datas.put("order_number", "");
        datas.put("coupon_number", "");
        datas.put("group_number", "");
        datas.put("reserved_number", "");
        datas.put("buyer_number", "");
        datas.put("collect_number", "");
        datas.put("change_up_float", "");
        datas.put("type_name", "");
        datas.put("insiders", "");

        prefs.putAll(datas);
    }
}
