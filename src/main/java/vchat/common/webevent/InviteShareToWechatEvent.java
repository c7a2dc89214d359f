/*
 * Shares a network image to WeChat, either to a chat or to the timeline. execute requests storage
 * permission. Once it is granted, execute reads the share type and image URL and starts a new
 * thread that downloads the image into shareBitmap. The download then posts message 1 to a
 * Handler. The Handler writes the bitmap as a PNG under the external files share folder, builds a
 * WeChat image message with a 150x150 thumbnail, records an analytics action for the channel and
 * sends the request. shareType and shareBitmap are instance state that must be set before message
 * 1 is handled.
 */
package vchat.common.webevent;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.analytics.Analytics;
import vchat.common.helper.PermissionHelper;
import vchat.common.util.WeChatShareUtil;
import vchat.common.web.WxPayUtil;
import vchat.common.web.event.Event;

/**
 * 邀请分享
 */
public class InviteShareToWechatEvent extends Event {

    /**
     * Replaced with a newly created API object on each send.
     */
    private IWXAPI wxApi = null;
    /**
     * Set by saveImageToFile to the share folder under the external files dir.
     */
    private File shareDir;
    private File imageFile;
    private final String imageFileName = "invite_share.png";

    /**
     * Written by the download thread before message 1 is posted and read when the handler saves
     * the file.
     */
    private Bitmap shareBitmap;
    /**
     * Set from the page; only "session" and "timeline" set a scene, a transaction and an analytics
     * event, and other values leave those unset.
     */
    private String shareType = "";


    /**
     * The Handler is built without an explicit Looper, so it uses the Looper of the thread
     * constructing this event, and the file write and WeChat send run there rather than on the
     * download thread.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                saveImageToFile();
                // Recomputes the path saveImageToFile wrote to, so a failed write shows up as a
                // missing file and the share stops.
                String imagePath = getContext().getExternalFilesDir(null) + "/share/" + imageFileName;
                File file = new File(imagePath);
                if (!file.exists()) {
                    Log.d("InviteShareToWechat", " path =" + imagePath);
                    return false;
                }

                WXImageObject imgObj = new WXImageObject();
                // When WeChat is installed and the helper reports that a content URI is needed,
                // the image is passed as a content URI for the file; otherwise the plain file path
                // is used.
                if (WeChatShareUtil.isWxInstalled(getContext()) && WeChatShareUtil.needsContentUri()) {
                    String contentUri1 = WeChatShareUtil.getContentUri(getContext(), file);
                    Log.d("InviteShareToWechat", "contentPath = " + contentUri1);
                    imgObj.setImagePath(contentUri1);
                } else {
                    imgObj.setImagePath(imagePath);
                }
                WXMediaMessage msgWx = new WXMediaMessage();
                msgWx.mediaObject = imgObj;

                //压缩图片
                Bitmap bmp = BitmapFactory.decodeFile(imagePath);
                // A file written when no bitmap was decoded is empty, decodes to null, and stops
                // the share here.
                if (bmp == null) {
                    Log.d("InviteShareToWechat", " decode failed path =" + imagePath);
                    return false;
                }
                // The thumbnail is forced to 150x150 whatever the aspect ratio, and the decoded
                // bitmap is then recycled to free its memory.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                bmp.recycle();
                msgWx.thumbData = WeChatShareUtil.bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msgWx;
                switch (shareType) {
                    case "session":
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        // The transaction ID is the scene prefix followed by the current time in
                        // milliseconds.
                        req.transaction = buildTransactionId("invite_share_img_session_");
                        HashMap<String, String> params = new HashMap<>();
                        params.put("type", "1");
                        params.put("channel", "weixin");
                        Analytics.getInstance().trackAction("share_active", "base", params);
                        break;
                    case "timeline":
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        req.transaction = buildTransactionId("invite_share_img_timeline_");
                        HashMap<String, String> params2 = new HashMap<>();
                        params2.put("type", "1");
                        params2.put("channel", "pyq");
                        Analytics.getInstance().trackAction("share_active", "base", params2);
                        break;
                }
                wxApi = WxPayUtil.createWxApi(getContext());
                Log.d("InviteShareToWechat", "去分享了:" + wxApi.sendReq(req));

            }
            return false;
        }
    });

    /**
     * A null prefix yields only the millisecond timestamp.
     */
    private String buildTransactionId(String prefix) {
        return prefix == null ? String.valueOf(System.currentTimeMillis()) : prefix + String.valueOf(System.currentTimeMillis());
    }

    /**
     * Runs on the worker thread: connects through Firebase Performance instrumentation with a 5000
     * ms connect timeout, decodes the body into shareBitmap and posts message 1. The connection is
     * disconnected even if reading fails; on an I/O error no message is posted, so nothing is
     * shared.
     */
    final void loadImage(String path) {
        try {
            // 请求网络
            URL url = new URL(path);
            HttpURLConnection urlConnection = (HttpURLConnection)
                    FirebasePerfUrlConnection.instrument(url.openConnection());
            urlConnection.setConnectTimeout(5000);
            urlConnection.setRequestMethod("GET");

            // 使用bitmap对象接受输入流
            try (InputStream in = urlConnection.getInputStream()) {
                Bitmap mBitmap = BitmapFactory.decodeStream(in);
                shareBitmap = mBitmap;
            } finally {
                urlConnection.disconnect();
            }
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes shareBitmap as PNG to invite_share.png in the share folder, overwriting any earlier
     * image; the quality value has no effect on the lossless PNG format. mkdir creates only the
     * last folder, whose parent is the app's external files dir.
     */
    private void saveImageToFile() {
        String path = getContext().getExternalFilesDir(null) + "/share/";
        Log.d("InviteShareToWechat", "保存文件路径：" + path);
        shareDir = new File(path);
        if (!shareDir.exists()) {
            shareDir.mkdir();
        }

        imageFile = new File(path + imageFileName);
        try {
            FileOutputStream fos = new FileOutputStream(imageFile);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            try {
                // With no bitmap the file is still created and left empty, because the output
                // stream was already opened.
                if (null != shareBitmap) {
                    shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    bos.flush();
                    bos.hashCode();
                }
            } finally {
                // Closing the buffered stream also closes the file stream beneath it.
                bos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String execute(String param) {
        Log.d("InviteShareToWechat", "execute：" + param);
        PermissionHelper permissionHelper = new PermissionHelper((Activity) getContext());
        permissionHelper.setSuccessListener(new PermissionHelper.PermissionSuccessListener() {
            @Override
            public void onPermissionGranted(String permission) {
                // All parsing and downloading waits for the permission grant; the fail listener is
                // empty, so a refusal ends the call silently.
                if (!TextUtils.isEmpty(param)) {
                    try {
                        JSONObject object = new JSONObject(param);
                        // Both keys are required; a missing one throws and aborts the share.
                        shareType = object.getString("wechat_share_type");
                        final String imageUrl = object.getString("net_img_path");
                        if (!TextUtils.isEmpty(imageUrl)) {
                            // The download runs on a new thread, keeping network I/O off the
                            // calling thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    loadImage(imageUrl);
                                    Log.d("InviteShareToWechat", "loadImage");
                                }
                            }).start();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        permissionHelper.setFailListener((s, s1, i) -> {

        });
        // execute returns null at once, before the permission result or the share completes.
        permissionHelper.requestPermissions(Manifest.permission_group.STORAGE);
        return null;
    }


}
