/*
 * Callback delivering a message, a result string with its type, and completion.
 */
package com.pritanix.zjdl.callback;

public interface ResultListener {
    void onMessage(String message);

    void onPairResult(String result, String type);

    void onFinished();
}
