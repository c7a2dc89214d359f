/*
 * Turns a request failure into a RuntimeException with a numeric error code and a message taken
 * from app string resources or from the HTTP response. The one-argument constructor classifies the
 * cause in parseError, while the three-argument one takes the code and message as given.
 * getMessage() returns that message rather than the cause's text.
 */
package com.kevin.core.http.net.exception;

import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.kevin.core.R;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.LogUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import org.json.JSONException;

import retrofit2.HttpException;

public class RestException extends RuntimeException {
    int errorCode;
    String errorMessage;

    public RestException(Throwable e) {
        super(e);
        parseError(e);
    }

    /**
     * The codes are 1 for JSON or parse errors, 0 for an unknown host, timeout or refused
     * connection, the HTTP status for HttpException, and 3 for anything else. The messages come
     * from the resources of KlCore's context, so that context has to exist before the first
     * failure.
     */
    private void parseError(Throwable e) {

        e.printStackTrace();

        if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException
                || e instanceof JsonSyntaxException) {
            /* data parse error */
            errorCode = 1;
            errorMessage = KlCore.getContext().getResources().getString(R.string.data_parse_error);
        } else if (e instanceof UnknownHostException || e instanceof UnknownServiceException || e instanceof SocketTimeoutException || e instanceof ConnectException) {
            /* ConnectionException */
            errorCode = 0;
            errorMessage = KlCore.getContext().getResources().getString(R.string.network_error);
            LogUtil.e("networke", "网络连接错误:" + e.getMessage());
        } else if (e instanceof HttpException) {
            final HttpException httpException = (HttpException) e;
            errorCode = httpException.code();
            // The response's reason phrase is used when present; otherwise the message is the
            // generic error string plus the code, so a 502 with no reason gives the error text
            // followed by " (502）".
            if (httpException.response() != null && !TextUtils.isEmpty(httpException.response().message())) {
                errorMessage = httpException.response().message();
            } else {
                errorMessage = KlCore.getContext().getResources().getString(R.string.error)
                        + " (" + httpException.code() + "）";
            }
        } else {
            /* maybe request error */
            errorCode = 3;
            errorMessage = KlCore.getContext().getResources().getString(R.string.request_error);
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }

    public RestException(Throwable e, int code, String errorMessage) {
        super(e);
        this.errorCode = code;
        this.errorMessage = errorMessage;
    }
}
