/*
 * Receives push SDK callbacks by extending PushMessageReceiver, and most callbacks only log the
 * message under the "xiaomi_push" tag. Two callbacks do more. A tapped notification whose content
 * parses as a PushBean of type "2" opens LoginActivity or MyOrderListActivity, depending on
 * UserSession's outsider login state. An SDK permission request starts PermissionActivity with the
 * needed permission names, and that activity registers push again once one permission is granted.
 */
package com.pritanix.zjdl.receiver;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pritanix.zjdl.bean.PushBean;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.login.LoginActivity;
import com.pritanix.zjdl.ui.myOrderList.MyOrderListActivity;
import com.pritanix.zjdl.utils.LogUtil;
import com.pritanix.zjdl.utils.ToastUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;

public class XiaoMiPushMessageReceiver extends PushMessageReceiver {
    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mAccount;
    private String mStartTime;
    private String mEndTime;
    private String TAG = "xiaomi_push";

    @SuppressLint("SimpleDateFormat")
    private static String getSimpleDate() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
        return format.format(new Date());
    }

    /**
     * 把String[] 形式的参数拼成可读的字符串
     */
    public String arrayToString(String[] strArray){
        // Appends each element and a space onto a leading space, so {"a","b"} gives " a b " and an
        // empty array gives " ".
        int lenth = strArray.length;
        String result = " ";
        for(int i = 0; i < lenth; i++){
            result = result + strArray[i] + " ";
        }
        return result;
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        LogUtil.log(TAG, "onCommandResult is called. " + message.toString());
    }

    /**
     * 通知栏消息送达
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        LogUtil.log(TAG, "onNotificationMessageArrived is called. " + message.toString());
    }

    /**
     * 通知栏某条通知被点击时
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LogUtil.log(TAG, "onNotificationMessageClicked is called. " + message.toString());

        // Null or empty content skips parsing and navigation, so the tap is only logged.
        if(!TextUtils.isEmpty(message.getContent())) {
            //去掉内容两边的双引号
            String temp = message.getContent();
            // Each end is checked on its own. Content wrapped in quotes, such as "{…}", loses both
            // quotes; content quoted on one side loses only that quote.
            if(temp.subSequence(0, 1).equals("\"")){
                temp = temp.substring(1);
            }
            if(temp.subSequence(temp.length()-1,temp.length()).equals("\"")){
                temp = temp.substring(0,temp.length()-1);
            }

            // A Gson parse error, a null type in the switch, or a failure while starting the
            // activity all end up in the same generic "error" toast.
            try {
                PushBean pushBean = new Gson().fromJson(temp, PushBean.class);
                // Only type "2" leads anywhere; any other type value matches no case, so the tap
                // does nothing beyond the log.
                switch (pushBean.getType()) {
                    case "2":
                        //订单列表，未登录时先跳转登录
                        if(!UserSession.getInstance().isOutsiderLoggedIn()) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            // The Context passed to a receiver callback is not an Activity, and
                            // starting an activity from a non-Activity Context requires
                            // FLAG_ACTIVITY_NEW_TASK.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, MyOrderListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                        break;
                }

            } catch (Exception e) {
                ToastUtils.showToast(context, "error");
            }
        }
    }

    /**
     * 透传消息到达
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        LogUtil.log(TAG, "onReceivePassThroughMessage is called. " + message.toString());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        LogUtil.log(TAG, "onReceiveRegisterResult is called. " + message.toString());
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        // The superclass handler runs first. The permission screen is launched only on API 23+
        // with targetSdkVersion 23+, because runtime permission requests exist only there.
        super.onRequirePermissions(context, permissions);
        LogUtil.log(TAG, "onRequirePermissions is called. need permission" + arrayToString(permissions));
        //构建请求权限的activity
        if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (context.getApplicationInfo().targetSdkVersion >= 23)) {
            Intent request = new Intent();
            request.putExtra("permissions", permissions);
            // The target is named by the package name plus PermissionActivity's canonical class
            // name, so the activity has to be declared in this app's manifest under that name.
            ComponentName componentName = new ComponentName(context.getPackageName(), PermissionActivity.class.getCanonicalName());
            request.setComponent(componentName);
            // EXCLUDE_FROM_RECENTS keeps the short-lived permission screen out of the recent-tasks
            // list, and NEW_TASK is needed to start it from a receiver Context.
            request.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(request);
        }
    }
}
