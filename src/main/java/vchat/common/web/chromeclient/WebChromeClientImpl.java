/*
 * Adapts WebView chrome events for the app. Progress and titles go to an optional
 * IWebChromeClient, JavaScript alerts are suppressed, device permission requests are granted or
 * put to the user, and file-upload requests are served. onShowFileChooser stores the page's
 * callback and requests permissions. It then opens a front-camera capture or a dialog offering
 * album or camera. The host must pass onActivityResult here so that the picked file's Uri, or
 * null, reaches the stored callback. After a value is delivered the callback is cleared, so it is
 * answered only once.
 */
package vchat.common.web.chromeclient;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;

import vchat.common.helper.PermissionHelper;
import vchat.common.picker.SingleImagePickerActivity;
import vchat.common.web.fragment.WebDelegate;
import vchat.common.widget.dialog.ImagePickDialog;

public class WebChromeClientImpl extends WebChromeClient {
    /**
     * Supplies the activity, context and current page URL that the handlers need.
     */
    WebDelegate delegate;
    IWebChromeClient client;

    /**
     * The pending callback from onShowFileChooser; non-null means the page is waiting for a file.
     */
    private ValueCallback<Uri[]> uploadMessageArray;
    private ValueCallback<Uri> uploadMessage;

    private Uri cameraImageUri;

    /**
     * Set to 0 when no picker has been launched from the dialog, 100 for the album and 101 for the
     * camera. The dismiss listener reads it and then resets it.
     */
    private int pendingRequestCode = 0;

    public WebChromeClientImpl(WebDelegate delegate, IWebChromeClient client) {
        this.delegate = delegate;
        this.client = client;
    }


    /**
     * Launches the image picker for request code 100, or cancels the chooser at once when there is
     * no activity. The code is set in both cases, so the dialog's dismiss listener will not cancel
     * a second time.
     */
    private void openAlbum() {
        FragmentActivity activity = delegate.getActivity();
        if (activity != null) {
            SingleImagePickerActivity.Companion.start(activity, 100);
        } else {
            cancelFileChooser();
        }
        pendingRequestCode = 100;
    }

    /**
     * Opens the camera route with request code 101, whose result arrives in onActivityResult.
     */
    private void openCamera() {
        ARouter.getInstance().build("/camera/camera").navigation(delegate.getActivity(), 101);
        pendingRequestCode = 101;
    }

    /**
     * Same route as openCamera, but it passes facing value 1 and disables switching cameras. It is
     * used when the page asks for capture.
     */
    private void openFrontCamera() {
        Postcard postcard = ARouter.getInstance().build("/camera/camera");
        postcard.withInt("key_camera_facing", 1);
        postcard.withBoolean("key_can_switch_camera", false);
        postcard.navigation(delegate.getActivity(), 101);
        pendingRequestCode = 101;
    }

    /**
     * Wraps a local path in a file Uri and delivers it as a one-element array. Nothing happens if
     * no chooser is pending.
     */
    public void handleFilePath(String path){
        if (uploadMessageArray != null) {
            cameraImageUri = Uri.fromFile(new File(path));
            Uri[] result = new Uri[1];
            result[0] = cameraImageUri;
            uploadMessageArray.onReceiveValue(result);
            uploadMessageArray = null;
        }
    }

    public void showImagePickDialog() {
        ImagePickDialog imagePickDialog = new ImagePickDialog(delegate.getContext());
        // If the dialog closes while pendingRequestCode is still 0, no picker was launched, so the
        // page's chooser is cancelled. Resetting to 0 afterwards keeps a later dialog from seeing
        // a stale code.
        imagePickDialog.setOnDismissListener(dialog -> {
            if (pendingRequestCode == 0) {
                cancelFileChooser();
                dialog.dismiss();
            }
            pendingRequestCode = 0;
        });
        imagePickDialog.showWithOptions(false, true);
        imagePickDialog.setClickListener(new ImagePickDialog.ClickListener() {
            @Override
            public void startAlbum() {
                openAlbum();
            }

            @Override
            public void startCamera() {
                openCamera();
            }
        });
    }

    /**
     * Delivers null to any pending callback so that WebView closes its chooser, then clears the
     * callbacks so that later calls do nothing.
     */
    public void cancelFileChooser() {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
        if (uploadMessageArray != null) {
            uploadMessageArray.onReceiveValue(null);
            uploadMessageArray = null;
        }
    }

    /**
     * Only RESULT_OK and RESULT_CANCELED are handled; any other result code, or a request code
     * other than 100 or 101, leaves the chooser pending.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    try {
                        // handleFilePath delivers and clears the pending callback. Any Throwable
                        // raised while reading or delivering the picker result is printed and
                        // swallowed.
                        handleFilePath(SingleImagePickerActivity.getResult(data));
                        if (uploadMessageArray != null) {
                            Uri result = data.getData();
                            uploadMessageArray.onReceiveValue(new Uri[]{result});
                            uploadMessageArray = null;
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    break;
                case 101: {
                    if (uploadMessageArray != null) {
                        // The camera screen returns the captured file's path in the "filePath"
                        // extra.
                        String filePath = data.getStringExtra("filePath");
                        cameraImageUri = Uri.fromFile(new File(filePath));
                        Uri[] result = new Uri[1];
                        result[0] = cameraImageUri;
                        uploadMessageArray.onReceiveValue(result);
                        uploadMessageArray = null;
                    }
                }
                break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            cancelFileChooser();
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        result.cancel(); // 取消弹框
        // Returning true after cancelling tells WebView the alert was handled, so no dialog
        // appears and the page's script continues.
        return true;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onPermissionRequest(PermissionRequest request) {
        // The host the page was opened on gets its devices at once; any other origin asks the user.
        String host = Uri.parse(delegate.getUrl()).getHost();
        // Matches on host only. A page opened on host a.com gets all resources requested by a.com,
        // while a request from b.com goes to the dialog. A delegate URL without a host always
        // falls through.
        if (host != null && host.equals(request.getOrigin().getHost())) {
            request.grant(request.getResources());
            return;
        }
        FragmentActivity activity = delegate.getActivity();
        // Without an activity no dialog can be shown, so the request is denied instead of being
        // left unanswered.
        if (activity == null) {
            request.deny();
            return;
        }
        // The dialog lists the origin and each requested resource. OK grants all of them; Cancel
        // or backing out denies the request.
        new AlertDialog.Builder(activity)
                .setMessage(request.getOrigin() + "\n" + TextUtils.join("\n", request.getResources()))
                .setPositiveButton(android.R.string.ok, (d, w) -> request.grant(request.getResources()))
                .setNegativeButton(android.R.string.cancel, (d, w) -> request.deny())
                .setOnCancelListener(d -> request.deny())
                .show();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The client is optional; without it, progress only reaches the base class.
        if (null != client) {
            client.onProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (null != client) {
            client.onTitleReceived(title);
        }
    }

    public void requestCameraPermission() {
        // On success the front camera opens. On failure the chooser is cancelled so the page does
        // not keep waiting.
        PermissionHelper permissionHelper = new PermissionHelper(delegate.getActivity());
        permissionHelper.setSuccessListener(r -> openFrontCamera());
        permissionHelper.setFailListener((r, i, s) -> cancelFileChooser());
        permissionHelper.requestPermissions("android.permission-group.CAMERA");
    }

    public void requestCameraAndStoragePermission() {
        PermissionHelper permissionHelper = new PermissionHelper(delegate.getActivity());
        // On success the album/camera dialog opens. On failure the chooser is cancelled.
        permissionHelper.setSuccessListener(r -> showImagePickDialog());
        permissionHelper.setFailListener((r, i, s) -> cancelFileChooser());
        permissionHelper.requestPermissions("android.permission-group.CAMERA", "android.permission-group.STORAGE");
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // The callback is stored before the asynchronous permission flow, whose later steps
        // deliver to it.
        uploadMessageArray = filePathCallback;
        if (fileChooserParams.isCaptureEnabled()) {
            requestCameraPermission();
        } else {
            //相机或相册
            requestCameraAndStoragePermission();
        }
        // Returning true tells WebView that this class will answer filePathCallback.
        return true;
    }
}
