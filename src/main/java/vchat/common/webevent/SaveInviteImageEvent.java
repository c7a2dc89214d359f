/*
 * Downloads an image from the address in the parameter on a background thread and saves it as a
 * png in the app's image folder. Back on the main thread, it asks the media scanner to add a saved
 * file to the gallery and shows a success or failure toast.
 */
package vchat.common.webevent;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import vchat.common.R;
import vchat.common.util.SavePathUtils;
import vchat.common.web.event.Event;
import vchat.common.widget.CommonToast;

/**
 * 保存图片: downloads the page's image into the app's image folder and adds it to the gallery.
 */
public class SaveInviteImageEvent extends Event {
    @Override
    public String execute(final String param) {
        final Handler main = new Handler(Looper.getMainLooper());
        // The download runs off the main thread because it does network and file I/O; execute
        // returns before it finishes.
        new Thread(() -> {
            File dir = new File(SavePathUtils.getImageDir());
            // The millisecond timestamp makes each saved file name distinct.
            File file = new File(dir, "invite_" + System.currentTimeMillis() + ".png");
            boolean saved = false;
            try {
                // The result of mkdirs is not checked; a folder that cannot be made shows up as a
                // failure when the file is opened.
                dir.mkdirs();
                URL url = new URL(param);
                String protocol = url.getProtocol();
                // Only http and https addresses are fetched; any other scheme counts as a failed
                // save.
                if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
                    throw new IOException("unsupported image address");
                }
                // Try-with-resources closes both streams even when a read or write fails.
                try (InputStream in = url.openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                saved = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            final boolean ok = saved;
            // saved is copied into a final local so the main-thread lambda can read it; the
            // context is checked because the page may be gone by then.
            main.post(() -> {
                if (ok && getContext() != null) {
                    getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                }
                CommonToast.showRes(ok ? R.string.common_text_save_success : R.string.common_text_save_failed);
            });
        }).start();
        return null;
    }
}
