/*
 * Binds a SelectGenderActivity to its layout. The toolbar and progress bar become fields. The
 * male, female and next views become both fields and click targets that all call the same
 * onViewClicked(View) with the tapped view. Each clickable view is also kept in its own field so
 * unbind can detach its listener after the activity's fields are nulled.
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
import com.kevin.core.imageloader.FaceImageView;

import vchat.account.R;

/**
 * Hand-written in the form butterknife-compiler gives (the build runs no annotation processor for ButterKnife): SelectGenderActivity's two choices and next.
 */
public class SelectGenderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a non-null value means the bindings are live.
     */
    private SelectGenderActivity target;
    private View view_male;
    private View view_female;
    private View view_next;

    @UiThread
    public SelectGenderActivity_ViewBinding(final SelectGenderActivity target, View source) {
        this.target = target;
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FaceToolbar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // One local view variable is reused for the three clickable views; its value is copied
        // into view_male, view_female or view_next before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.male, "field 'male' and method 'onViewClicked'");
        target.male = Utils.castView(view, R.id.male, "field 'male'", FaceImageView.class);
        view_male = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each clickable view gets its own listener instance, but all three forward to one
        // handler, which gets only the view to tell male, female and next apart.
        view = Utils.findRequiredView(source, R.id.female, "field 'female' and method 'onViewClicked'");
        target.female = Utils.castView(view, R.id.female, "field 'female'", FaceImageView.class);
        view_female = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
        view_next = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelectGenderActivity target = this.target;
        // A repeated unbind throws here before any listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.progressBar = null;
        target.male = null;
        target.female = null;
        target.next = null;

        view_male.setOnClickListener(null);
        view_male = null;

        view_female.setOnClickListener(null);
        view_female = null;

        view_next.setOnClickListener(null);
        view_next = null;
    }
}
