package com.brinotia.deercommon.bean.base;

/**
 * The envelope of every API answer: a result code (0 or 2xx is success) and its message.
 */
public class BaseResult {

    private int code;
    private String msg;
    private long time;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "BaseResult{code=" + code + ", msg='" + msg + "', time=" + time + "}";
    }
}
