/*
 * Fixed user-facing prompt strings, grouped by nested Fail and Error holders; being compile-time
 * constants, they are inlined into code that uses them.
 */
package com.pritanix.zjdl.bean;

/**
 * 消息提示语
 */
public class MessageValues {
    public static class Fail {
        public static final String GET_IMAGE = "获取图片失败，请重试!";
    }

    public static class Error {
        public static final String CHECK_CODE_EMPTY = "请填写验证码!";
        public static final String SELECT_START_DATE = "请选择起始日期或结束日期!";
        public static final String ARTICLE_UNCHECK = "请点击同意条款!";
    }
}
