/*
 * Opens the diamond recharge dialog with the page's from and source values. The payment outcome is
 * reported back to the page as rechargeResult: "1" when the callback's result is 1 and "0" for any
 * other value. Empty parameters do nothing, and the call itself always returns null.
 */
package vchat.common.webevent;

import android.text.TextUtils;

import com.kevin.core.utils.LogUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.web.event.Event;
import vchat.common.widget.dialog.recharge.RechargeDiamondsDialogManager;

public class RechargeEvent extends Event {

    @Override
    public String execute(String param) {
        if (!TextUtils.isEmpty(param)) {
            try {
                // Both from and source are read with getString, so a missing key throws and no
                // dialog is shown.
                JSONObject object = new JSONObject(param);
                String from = object.getString("from");
                String source = object.getString("source");

                RechargeDiamondsDialogManager manager= RechargeDiamondsDialogManager.Companion.getInstanceLazy();

                // The callback is set before the dialog is shown so it is in place before the
                // dialog can report a result.
                manager.setPayResultCallback(new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer result) {
                        LogUtil.e("dev_recharge", "result:" + result);
                        // When no delegate is attached, the result is not reported.
                        if (delegate != null) {
                            if (result.intValue() == 1) {
                                delegate.setResult("rechargeResult", "1");
                            } else {
                                delegate.setResult("rechargeResult", "0");
                            }
                        }
                        return null;
                    }
                });
                manager.showRechargeDialog(from, source);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
