package com.mob.secverify.common.exception;

/**
 * A failed sign-in step, with its code (an ErrorCode's, or the carrier's own).
 */
public class VerifyException extends Exception {

    private final int code;

    public VerifyException(int code, String message) {
        super(message);
        this.code = code;
    }

    public VerifyException(ErrorCode errorCode) {
        this(errorCode.getCode(), errorCode.getMessage());
    }

    public int getCode() {
        return code;
    }

    private String extraDesc;

    /** More about the failure, such as the SIM operator code that no operator serves. */
    public void setExtraDesc(String extraDesc) {
        this.extraDesc = extraDesc;
    }

    public String getExtraDesc() {
        return extraDesc;
    }

    private VerifyException inner;

    /** The failure underneath this one (such as the carrier's), or null. */
    public VerifyException getInner() {
        return inner;
    }

    public void setInner(VerifyException inner) {
        this.inner = inner;
    }
}
