package vchat.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;

import vchat.common.web.WxPayUtil;

/**
 * Helpers for sharing an image file to WeChat.
 */
public class WeChatShareUtil {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static boolean isWxInstalled(Context context) {
        return WxPayUtil.createWxApi(context).isWXAppInstalled();
    }

    /**
     * From Android 7 WeChat cannot read a file path of this app and needs a content:// uri.
     */
    public static boolean needsContentUri() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * The file's uri from the app's FileProvider, readable by WeChat.
     */
    public static String getContentUri(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        context.grantUriPermission(WECHAT_PACKAGE, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
