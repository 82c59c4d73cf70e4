/*
 * Stand-in for PushMessageReceiver of Xiaomi push (com.xiaomi.mipush.sdk), a service that can't be
 * had here. Written from this app's callers: a BroadcastReceiver that turns a delivered intent into
 * a MiPushMessage or MiPushCommandMessage and hands it to the app's callbacks.
 *
 * Intents it understands (the actions the app's manifest registers):
 * - ACTION_RECEIVE_MESSAGE, extras "content" (String) and "passThrough" (boolean): a pass-through
 *   message when "passThrough" is true, otherwise a notification the user tapped.
 * - ACTION_MESSAGE_ARRIVED, extra "content": a notification shown on arrival.
 * - ACTION_ERROR, extras "command" (String), "resultCode" (long, 0 = success), "reason" (String):
 *   a command result; the command "register" goes to onReceiveRegisterResult.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    public static final String ACTION_ERROR = "com.xiaomi.mipush.ERROR";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_RECEIVE_MESSAGE.equals(action)) {
            boolean passThrough = intent.getBooleanExtra("passThrough", false);
            MiPushMessage message = new MiPushMessage(intent.getStringExtra("content"), passThrough);
            if (passThrough) {
                onReceivePassThroughMessage(context, message);
            } else {
                onNotificationMessageClicked(context, message);
            }
        } else if (ACTION_MESSAGE_ARRIVED.equals(action)) {
            onNotificationMessageArrived(context, new MiPushMessage(intent.getStringExtra("content"), false));
        } else if (ACTION_ERROR.equals(action)) {
            String command = intent.getStringExtra("command");
            MiPushCommandMessage message = new MiPushCommandMessage(command,
                    intent.getLongExtra("resultCode", 0), intent.getStringExtra("reason"));
            if ("register".equals(command)) {
                onReceiveRegisterResult(context, message);
            } else {
                onCommandResult(context, message);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    /**
     * This stub never calls this method; the SDK calls it when permissions the push service
     * requires are missing.
     */
    public void onRequirePermissions(Context context, String[] permissions) {
    }
}
