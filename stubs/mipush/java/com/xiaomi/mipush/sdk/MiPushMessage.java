/*
 * Stand-in for MiPushMessage of Xiaomi push (com.xiaomi.mipush.sdk), a service that can't be had
 * here. Written from this app's callers: a delivered message, made by PushMessageReceiver from the
 * intent's extras.
 */
package com.xiaomi.mipush.sdk;

/**
 * Unlike the SDK class, this stub has only getContent, with no getTitle, getDescription or
 * getExtra.
 */
public class MiPushMessage {
    private final String content;
    private final boolean passThrough;

    MiPushMessage(String content, boolean passThrough) {
        this.content = content;
        this.passThrough = passThrough;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + ", passThrough=" + passThrough + "}";
    }
}
