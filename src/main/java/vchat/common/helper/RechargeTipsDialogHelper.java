/*
 * Opens the recharge dialog through LocalH5Provider with a fixed query and the caller's source
 * tag, then shows a not-enough-diamonds toast.
 */
package vchat.common.helper;

import android.content.Context;

import vchat.common.R;
import vchat.common.manager.LocalH5Provider;
import vchat.common.widget.CommonToast;

public class RechargeTipsDialogHelper {
    public static void showRechargeTips(Context context, String from) {
        LocalH5Provider.getInstance().showRechargeDiamondsDialog(context, "", "?from=1", from);
        CommonToast.show(R.string.diamond_no_enough_tips);
    }
}
