/*
 * Mutable holder for one resource request: method, headers, URL, whether a user gesture triggered
 * it and whether it is for the main frame. Getters expose the headers, URL and main-frame flag,
 * and toString prints every field. WebViewClient reads getUrl and isMainFrame to route calls to
 * its older string-based callbacks.
 */
package com.uc.webview.export;

import android.net.Uri;

import com.uc.webview.export.annotations.Api;

import java.util.Map;

@Api
public class WebResourceRequest {
    public String method;
    public Map<String, String> headers;
    public Uri url;
    public boolean hasGesture;
    public boolean mainFrame;

    /**
     * A String URL is parsed with Uri.parse. The headers map is kept by reference, so later
     * changes made by the caller show through getHeaders.
     */
    public WebResourceRequest(String method,Map<String, String> headers,String url,boolean hasGesture,boolean mainFrame){
        this.method=method;
        this.headers=headers;
        this.url=Uri.parse(url);
        this.hasGesture=hasGesture;
        this.mainFrame=mainFrame;
    }

    // The last flag is accepted but not stored.
    public WebResourceRequest(String method,Map<String, String> headers,String url,boolean hasGesture,boolean mainFrame,boolean ignoredFlag){
        this.method=method;
        this.headers=headers;
        this.url=Uri.parse(url);
        this.hasGesture=hasGesture;
        this.mainFrame=mainFrame;
    }

    /**
     * Takes a URL that is already parsed and stores it unchanged.
     */
    public WebResourceRequest(String method,Map<String, String> headers,Uri url,boolean hasGesture,boolean mainFrame){
        this.method=method;
        this.headers=headers;
        this.url=url;
        this.hasGesture=hasGesture;
        this.mainFrame=mainFrame;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Uri getUrl() {
        return url;
    }

    public boolean isMainFrame() {
        return mainFrame;
    }

    /**
     * Fields are joined in declaration order, and null fields print as "null" through string
     * concatenation.
     */
    @Override
    public String toString(){
        return "method="+method+
                ",header="+headers+
                ",uri="+url+",hasGesture="+hasGesture+",isForMainFrame="+mainFrame;
    }
}
