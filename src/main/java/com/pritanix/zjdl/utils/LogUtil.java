/*
 * Logging hook whose log method has an empty body, so calls print nothing.
 */
package com.pritanix.zjdl.utils;

public class LogUtil {
    public static void log(String tag, String msg) {
    }
}
