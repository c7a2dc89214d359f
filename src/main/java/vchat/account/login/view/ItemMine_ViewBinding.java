/*
 * Fills five view fields of an ItemMine from views under source and clears them in unbind. No
 * clicks are bound, so only the field references need undoing.
 */
package vchat.account.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vchat.account.R;

/**
 * Hand-written in the form butterknife-compiler gives (the build runs no annotation processor for ButterKnife): ItemMine's row views.
 */
public class ItemMine_ViewBinding implements Unbinder {
    private ItemMine target;

    @UiThread
    public ItemMine_ViewBinding(final ItemMine target, View source) {
        this.target = target;
        // Each lookup throws if its id is absent under source or the view is not of the named
        // class, so a layout missing any of the five ids fails here rather than at first use.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.dot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'dot'", ImageView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    }

    @Override
    public void unbind() {
        ItemMine target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields lets the check above catch a repeated call.
        this.target = null;

        target.rootView = null;
        target.image = null;
        target.content = null;
        target.dot = null;
        target.rightText = null;
    }
}
