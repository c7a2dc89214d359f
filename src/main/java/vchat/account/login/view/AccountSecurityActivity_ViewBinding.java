/*
 * Connects an AccountSecurityActivity to its inflated layout. The constructor stores the toolbar
 * on the activity and routes log-off clicks to onViewClicked. unbind undoes this once, and only
 * after construction.
 */
package vchat.account.login.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;

/**
 * Hand-written in the form butterknife-compiler gives (the build runs no annotation processor for ButterKnife): AccountSecurityActivity's toolbar and its log-off row.
 */
public class AccountSecurityActivity_ViewBinding implements Unbinder {
    private AccountSecurityActivity target;
    private View view_logoff;

    @UiThread
    public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
        this.target = target;
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FaceToolbar.class);
        view = Utils.findRequiredView(source, R.id.logoff, "method 'onViewClicked'");
        view_logoff = view;
        // DebouncingOnClickListener drops a repeat click that arrives before it has re-enabled
        // itself on the main thread, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AccountSecurityActivity target = this.target;
        // A second unbind is refused here, before view_logoff (already null by then) is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;

        view_logoff.setOnClickListener(null);
        view_logoff = null;
    }
}
