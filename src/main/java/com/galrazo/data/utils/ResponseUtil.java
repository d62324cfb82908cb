/*
 * Builds MsgEnum envelopes: code 200 with the message 成功 and the payload on success, or code 500
 * with the caller's message on failure.
 */
package com.galrazo.data.utils;

/**
 * 接口返回结果工具类
 */
public class ResponseUtil {

    /**
     * 成功，返回数据
     */
    public static MsgEnum success(Object data) {
        return result(200, "成功", data);
    }

    /**
     * 失败，msg为接口的失败提示，data为错误信息
     */
    public static MsgEnum error(String error, String msg) {
        // The error text goes into data, not msg, so msg keeps the caller's prompt.
        return result(500, msg, error);
    }

    private static MsgEnum result(Integer code, String msg, Object data) {
        MsgEnum msgEnum = new MsgEnum();
        msgEnum.setCode(code);
        msgEnum.setMsg(msg);
        msgEnum.setData(data);
        return msgEnum;
    }
}
