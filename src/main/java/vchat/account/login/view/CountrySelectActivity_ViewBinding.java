/*
 * Binds a CountrySelectActivity to its layout by filling its toolbar and recyclerView fields from
 * views under source. unbind sets both back to null so the activity no longer holds them.
 */
package vchat.account.login.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;

/**
 * Hand-written in the form butterknife-compiler gives (the build runs no annotation processor for ButterKnife): CountrySelectActivity's toolbar and country list.
 */
public class CountrySelectActivity_ViewBinding implements Unbinder {
    private CountrySelectActivity target;

    @UiThread
    public CountrySelectActivity_ViewBinding(final CountrySelectActivity target, View source) {
        this.target = target;
        // Throws IllegalStateException naming 'toolbar' if the layout lacks R.id.toolbar or the
        // view there is not a FaceToolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FaceToolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CountrySelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw instead of clearing the fields twice.
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
    }
}
