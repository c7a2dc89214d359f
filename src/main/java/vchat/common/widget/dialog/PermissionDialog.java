/*
 * Fills tip_dialog with fixed texts; cancel and the close icon only dismiss, while confirm opens
 * the system's app details screen for this package and then dismisses.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import vchat.common.R;

/**
 * Asks the user to let the app start by itself, and opens the app's settings page for it.
 */
public class PermissionDialog extends BaseDialog {
    public PermissionDialog(Context context) {
        super(context);
        setContentView(R.layout.tip_dialog);
        ((TextView) findViewById(R.id.dialog_title)).setText(R.string.permission_use_title);
        ((TextView) findViewById(R.id.content)).setText(R.string.permission_auto_launch);
        TextView cancel = findViewById(R.id.btn_cancel);
        cancel.setText(R.string.common_text_cancel);
        cancel.setOnClickListener(v -> dismiss());
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        TextView confirm = findViewById(R.id.btn_confirm);
        confirm.setText(R.string.common_text_confirm);
        confirm.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
            // The context may not be an Activity, and starting an activity from a non-Activity
            // context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            dismiss();
        });
    }
}
