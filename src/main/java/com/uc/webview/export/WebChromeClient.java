/*
 * Base class for browser-chrome callbacks such as JavaScript dialogs, titles, progress, new
 * windows and file choosing. Its defaults do nothing, return false or null, or raise
 * NullPointerException through throw null, so a subclass has to override any of the throwing
 * callbacks it can receive. The nested FileChooserParams turns the result Intent of a chooser
 * activity into a Uri array.
 */
package com.uc.webview.export;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;

import com.uc.webview.export.annotations.Api;

@SuppressLint("HandlerLeak")
@Api
public class WebChromeClient {

    @Api
    public interface CustomViewCallback{}

    @Api
    public abstract static class  FileChooserParams{
        /**
         * Maps an activity result to the chosen Uris: 0 (Activity.RESULT_CANCELED) gives null, -1
         * (Activity.RESULT_OK) reads the Intent, and any other code also gives null.
         */
        public static Uri[] parseResult(int resultCode, Intent data) {
            if (resultCode==0)
                return null;
            if (resultCode==-1) {
                // data must be non-null when the code is -1. A single data Uri is checked first
                // and takes precedence over any clip data.
                Uri uri = data.getData();
                Uri[] uris=null;
                if (uri==null) {
                    // getClipData exists only from API 18. On older versions, when there is no
                    // data Uri, the result stays null.
                    if (android.os.Build.VERSION.SDK_INT>=18) {
                        ClipData clipData = data.getClipData();
                        if (clipData!=null) {
                            // For example, a clip with three items yields a three-element array in
                            // clip order, and an empty clip yields a zero-length array. An entry
                            // is null where its item holds no Uri.
                            uris = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                uris[i] = clipData.getItemAt(i).getUri();
                            }
                        }
                    }
                } else {
                    uris = new Uri[1];
                    uris[0] = uri;
                }
                return uris;
            }
            return null;
        }

        public abstract Intent createIntent();

    }

    @Deprecated
    public void openFileChooser(ValueCallback<Uri> valueCallback){ valueCallback.onReceiveValue(null);}

    public Bitmap getDefaultVideoPoster()
    {
        return null;
    }

    public View getVideoLoadingProgressView()
    {
        return null;
    }

    public void getVisitedHistory(ValueCallback<String[]> callback)
    {
    }

    public void onCloseWindow(WebView window)
    {
    }

    public boolean onConsoleMessage(ConsoleMessage consoleMessage)
    {
        throw null;
    }

    /**
     * Returns false and never sends resultMsg, so no new window is supplied.
     */
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg)
    {
        return false;
    }

    public void onGeolocationPermissionsHidePrompt()
    {
    }

    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions$Callback callback)
    {
        throw null;
    }

    public void onHideCustomView()
    {
    }

    public boolean onJsAlert(WebView view, String url, String message, JsResult result)
    {
        throw null;
    }

    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result)
    {
        return false;
    }

    public boolean onJsConfirm(WebView view, String url, String message, JsResult result)
    {
        throw null;
    }

    public boolean onJsPrompt(WebView view, String url, String message, String value, JsPromptResult result)
    {
        throw null;
    }

    public void onProgressChanged(WebView view, int progress)
    {
    }

    public void onReceivedIcon(WebView view, Bitmap icon)
    {
    }

    public void onReceivedTitle(WebView view, String title)
    {
        throw null;
    }

    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed)
    {
    }

    public void onRequestFocus(WebView view)
    {
    }

    public void onShowCustomView(View view, CustomViewCallback callback)
    {
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams)
    {
        throw null;
    }
}
