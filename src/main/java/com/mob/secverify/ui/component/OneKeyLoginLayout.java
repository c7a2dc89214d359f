/*
 * Builds the one-key sign-in screen as a vertical, centred stack of the number text, the agreement
 * checkbox, the login button and the other-login link, added in that order. Clicks on the button
 * and the link go to the OneKeyLoginListener given to the constructor, and the button reaches it
 * only while the box is checked. The adapter is built by reflection on first request and then kept
 * for the life of this layout.
 */
package com.mob.secverify.ui.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mob.secverify.SecLogger;
import com.mob.secverify.SecVerifyCore;
import com.mob.secverify.callback.OneKeyLoginListener;

/**
 * The sign-in page's views: the masked number, the agreement checkbox, the login button (which
 * needs the agreement) and the other-login link; and the app's LoginAdapter, made once from the
 * class it gave (SecVerifyCore).
 */
public class OneKeyLoginLayout extends LinearLayout {
    private final TextView number;
    private final CheckBox agreement;
    private LoginAdapter loginAdapter;

    public OneKeyLoginLayout(Context context, String operatorName, String fakeNum, OneKeyLoginListener listener) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        number = new TextView(context);
        agreement = new CheckBox(context);
        // A null operator name falls back to a generic label, so the text never reads "null".
        agreement.setText("同意" + (operatorName == null ? "运营商" : operatorName) + "服务条款");
        Button login = new Button(context);
        login.setText("本机号码一键登录");
        login.setOnClickListener(v -> {
            // With the box unchecked the click is dropped: no listener call and no message.
            if (agreement.isChecked()) {
                listener.login();
            }
        });
        TextView other = new TextView(context);
        other.setText("其他手机号登录");
        other.setOnClickListener(v -> listener.doOtherLogin());
        addView(number);
        addView(agreement);
        addView(login);
        addView(other);
        // Runs last because it writes into the number view made above.
        setFakeNum(fakeNum);
    }

    public void setFakeNum(String fakeNum) {
        // A null number shows as empty text rather than "null".
        number.setText(fakeNum == null ? "" : fakeNum);
    }

    public boolean getCheckboxState() {
        return agreement.isChecked();
    }

    public void resetCheckboxState(boolean checked) {
        agreement.setChecked(checked);
    }

    /**
     * Synchronized so two callers cannot each build an adapter. It returns null when SecVerifyCore
     * holds no class or construction fails; the failure is logged, the field stays null and the
     * next call tries again.
     */
    public synchronized LoginAdapter getLoginAdapter() {
        Class<? extends LoginAdapter> type = SecVerifyCore.getInstance().loginAdapter;
        if (loginAdapter == null && type != null) {
            try {
                // Needs a no-argument constructor that reflection can reach; otherwise a
                // ReflectiveOperationException is thrown and caught.
                loginAdapter = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                SecLogger.getInstance().logError(e);
            }
        }
        return loginAdapter;
    }
}
