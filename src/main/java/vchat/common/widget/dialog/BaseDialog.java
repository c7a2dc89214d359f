package vchat.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import vchat.common.R;

/**
 * Base of the app's own dialogs: no title, transparent window, content from the subclass.
 */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context, R.style.CommonDialog);
    }
}
