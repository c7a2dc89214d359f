/*
 * Requests the soft keyboard for a given view through the system input method manager, and does
 * nothing when the view or the manager is null.
 */
package vchat.account.login.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    public static void showSoftKeyboard(View view) {
        if (view == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

}
