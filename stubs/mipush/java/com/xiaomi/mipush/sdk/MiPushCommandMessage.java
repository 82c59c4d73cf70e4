/*
 * Stand-in for MiPushCommandMessage of Xiaomi push (com.xiaomi.mipush.sdk), a service that can't
 * be had here. Written from this app's callers: the result of a command (e.g. "register"), made by
 * PushMessageReceiver from the intent's extras.
 */
package com.xiaomi.mipush.sdk;

/**
 * Unlike the SDK class, this stub has no getCommand, getResultCode or getReason.
 */
public class MiPushCommandMessage {
    private final String command;
    private final long resultCode;
    private final String reason;

    MiPushCommandMessage(String command, long resultCode, String reason) {
        this.command = command;
        this.resultCode = resultCode;
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", resultCode=" + resultCode + ", reason=" + reason + "}";
    }
}
