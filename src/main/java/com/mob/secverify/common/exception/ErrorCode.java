/*
 * Lists the SDK's own failure codes. Each one is a fixed number from 9001 to 9018 with a message,
 * and the VerifyException(ErrorCode) constructor copies both into the exception it builds.
 */
package com.mob.secverify.common.exception;

/**
 * The SDK's own failure codes.
 */
public enum ErrorCode {
    /**
     * Numbers rise by one in declaration order with no gaps or repeats, so a new constant would
     * take 9019 to stay unique.
     */
    INNER_PREVERIFY_OTHER(9001, "pre-verify failed"),
    INNER_VERIFY_OTHER(9002, "verify failed"),
    INNER_UNKNOWN_OPERATOR(9003, "the SIM's operator is not supported"),
    INNER_NO_INIT(9004, "no configuration from init"),
    INNER_NO_OPERATOR_CONFIG(9005, "no configuration for the SIM's operator"),
    INNER_INIT_NO_NETWORK_ERROR(9006, "init: no network"),
    INNER_CLOSE_ALL(9007, "pre-verify is closed"),
    INNER_CLOSE_ALL_VERIFY(9008, "verify is closed"),
    INNER_CLOSE_CM(9009, "pre-verify is closed for China Mobile"),
    INNER_CLOSE_CM_VERIFY(9010, "verify is closed for China Mobile"),
    INNER_CLOSE_CU(9011, "pre-verify is closed for China Unicom"),
    INNER_CLOSE_CU_VERIFY(9012, "verify is closed for China Unicom"),
    INNER_CLOSE_CT(9013, "pre-verify is closed for China Telecom"),
    INNER_CLOSE_CT_VERIFY(9014, "verify is closed for China Telecom"),
    C_INIT_UNEXPECTED_ERROR(9015, "init failed"),
    C_MOB_PRIVACY_NOT_ACCEPTED_ERROR(9016, "the privacy policy is not accepted"),
    INNER_CONFIG_UNREACHABLE(9017, "Mob's configuration server is not reached in this build"),
    C_PAGECALLBACK_OPENED(9018, "the sign-in page is open");

    /**
     * Set per constant at declaration and independent of ordinal(), so reordering the constants
     * keeps each one's code.
     */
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
