/*
 * Binds a FillSignatureActivity to its layout. The toolbar, signature edit text, number text and
 * progress bar become fields. The next button becomes both a field and a click target whose
 * debounced clicks call the no-argument onViewClicked(). unbind reverses this once and detaches
 * that listener.
 */
package vchat.account.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;

/**
 * Hand-written in the form butterknife-compiler gives (the build runs no annotation processor for ButterKnife): FillSignatureActivity's signature field and next.
 */
public class FillSignatureActivity_ViewBinding implements Unbinder {
    private FillSignatureActivity target;
    private View view_next;

    @UiThread
    public FillSignatureActivity_ViewBinding(final FillSignatureActivity target, View source) {
        this.target = target;
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FaceToolbar.class);
        target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", EditText.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // The description names both the field and the method, so if R.id.next is missing the
        // exception message says which binding needed it.
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
        view_next = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on, since next is the only clickable view here.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FillSignatureActivity target = this.target;
        // A second unbind throws IllegalStateException rather than calling setOnClickListener on
        // the already-null view_next.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.signature = null;
        target.next = null;
        target.number = null;
        target.progressBar = null;

        view_next.setOnClickListener(null);
        view_next = null;
    }
}
