/*
 * Mutable response that describes a resource with a MIME type, encoding, body stream, status code,
 * reason phrase and headers.
 */
package com.uc.webview.export;

import com.uc.webview.export.annotations.Api;

import java.io.InputStream;
import java.util.Map;

@Api
public class WebResourceResponse {
    public String encoding;
    public String reasonPhrase;
    public Map<String, String> responseHeaders;
    public int statusCode;
    public InputStream data;
    public String mimeType;

    /**
     * Status starts at 200 with reason phrase "OK". responseHeaders stays null until
     * setResponseHeaders is called.
     */
    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        this.mimeType=mimeType;
        this.encoding=encoding;
        this.data=data;
        this.reasonPhrase="OK";
        this.statusCode=200;
    }

    public InputStream getData() {
        return data;
    }

    public String getEncoding() {
        return encoding;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getReasonPhrase() {
        return reasonPhrase;
    }


    public int getStatusCode() {
        return statusCode;
    }

    public Map<String, String> getResponseHeaders() {
        return this.responseHeaders;
    }

    public void setResponseHeaders(Map<String, String> headers) {
        this.responseHeaders=headers;
    }

    /**
     * Sets both values together with no range check on the code. For example, (404, "Not Found")
     * replaces the defaults of 200 and "OK".
     */
    public void setStatusAndReasonPhrase(int code, String phrase) {
        this.reasonPhrase=phrase;
        this.statusCode=code;
    }
}
