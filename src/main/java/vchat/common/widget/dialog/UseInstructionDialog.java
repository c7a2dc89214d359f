/*
 * Shows only a title and a text, with no buttons or close icon, so the caller shows and dismisses
 * it; setPermission picks the text by matching parts of the permission name.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import vchat.common.R;

/**
 * Explains, while the system asks for a permission, what the app uses it for.
 */
public class UseInstructionDialog extends BaseDialog {
    public UseInstructionDialog(Context context) {
        super(context);
        setContentView(R.layout.tip_dialog);
        findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        findViewById(R.id.btn_confirm).setVisibility(View.GONE);
        findViewById(R.id.iv_close).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.dialog_title)).setText(R.string.permission_use_title);
    }

    /** A permission or permission group name (android.permission[-group].X). */
    public void setPermission(String permission) {
        int text;
        // Checked in this order, first match wins. Example: android.permission.RECORD_AUDIO and
        // android.permission-group.MICROPHONE both give the audio text, READ_EXTERNAL_STORAGE the
        // storage text; names matching none get the general text. A null permission throws here.
        if (permission.contains("CAMERA")) {
            text = R.string.permission_use_camera;
        } else if (permission.contains("RECORD_AUDIO") || permission.contains("MICROPHONE")) {
            text = R.string.permission_use_audio;
        } else if (permission.contains("STORAGE")) {
            text = R.string.permission_use_storage;
        } else if (permission.contains("LOCATION")) {
            text = R.string.permission_use_location;
        } else {
            text = R.string.permission_use_other;
        }
        ((TextView) findViewById(R.id.content)).setText(text);
    }

    /**
     * isDialogShowing and isDisplayed both return Dialog.isShowing.
     */
    public boolean isDialogShowing() {
        return isShowing();
    }

    public boolean isDisplayed() {
        return isShowing();
    }
}
