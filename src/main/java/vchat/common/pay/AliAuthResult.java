package vchat.common.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The answer of an Alipay authorization: resultStatus (9000 when authorized), memo, and the
 * result string "k=v&k=v" that carries result_code (200 when authorized) and auth_code.
 */
public class AliAuthResult {
    private String resultStatus;
    private String memo;
    private String resultCode;
    private String authCode;

    /**
     * removeBrackets strips the quotes or braces some SDK versions put around the values.
     */
    public AliAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int split = pair.indexOf('=');
            if (split < 0) {
                continue;
            }
            String value = pair.substring(split + 1);
            if (removeBrackets) {
                value = value.replaceAll("^[\"{]+|[\"}]+$", "");
            }
            String key = pair.substring(0, split);
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    /** resultStatus as a number, -1 when there is none. */
    public int getStatusCode() {
        try {
            return Integer.parseInt(resultStatus);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getMemo() {
        return memo;
    }
}
