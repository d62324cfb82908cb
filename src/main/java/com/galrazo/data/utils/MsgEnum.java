/*
 * Holds the response envelope: a numeric status code, a message and a payload of any type.
 */
package com.galrazo.data.utils;

import lombok.Data;

/**
 * 接口统一返回结果
 */
@Data
public class MsgEnum {

    private Integer code;

    private String msg;

    private Object data;
}
