/*
 * Binds a SelectBirthdayActivity to its layout. The toolbar, progress bar and the ContainerView
 * named birthday become fields. The next button is bound as a field and as a click target that
 * calls onViewClicked() with no argument. unbind nulls the four fields and detaches the next
 * listener.
 */
package vchat.account.login.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;

/**
 * Hand-written in the form butterknife-compiler gives (the build runs no annotation processor for ButterKnife): SelectBirthdayActivity's picker place and next.
 */
public class SelectBirthdayActivity_ViewBinding implements Unbinder {
    private SelectBirthdayActivity target;
    private View view_next;

    @UiThread
    public SelectBirthdayActivity_ViewBinding(final SelectBirthdayActivity target, View source) {
        this.target = target;
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FaceToolbar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // birthday is looked up as ContainerView, so the layout must use that class at
        // R.id.birthday or this throws.
        target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", ContainerView.class);
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
        view_next = view;
        // The debouncing listener keeps a fast double tap on next from calling onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SelectBirthdayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.progressBar = null;
        target.birthday = null;
        target.next = null;

        // view_next is kept separately because the activity's next field was nulled just above.
        view_next.setOnClickListener(null);
        view_next = null;
    }
}
