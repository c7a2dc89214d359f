package com.mob.secverify.common.exception;

/**
 * The SDK's own failure codes.
 */
public enum ErrorCode {
    INNER_PREVERIFY_OTHER(9001, "pre-verify failed"),
    INNER_VERIFY_OTHER(9002, "verify failed"),
    INNER_UNKNOWN_OPERATOR(9003, "the SIM's operator is not supported");

    private final int code;
    private final String message;

    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
