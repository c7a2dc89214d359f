package vchat.common.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Shares through the system share sheet.
 */
public class ShareHelper {

    /**
     * Shares a web link as text ("description url"); with newTask the sheet opens as a new task.
     */
    public static void shareWebLink(Activity activity, String title, String description, String url, String thumbUrl, boolean newTask) {
        Intent chooser = Intent.createChooser(textIntent(title, join(description, url)), title);
        if (newTask) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(chooser);
    }

    /**
     * Shares an image link as text; the outcome comes back to the activity under requestCode.
     */
    public static void shareImageLink(Activity activity, String url, String title, String description, int requestCode) {
        activity.startActivityForResult(Intent.createChooser(textIntent(title, join(description, url)), title), requestCode);
    }

    private static Intent textIntent(String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    private static String join(String description, String url) {
        return TextUtils.isEmpty(description) ? url : description + " " + url;
    }
}
