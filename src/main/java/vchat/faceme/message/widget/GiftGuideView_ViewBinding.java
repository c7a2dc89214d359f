/*
 * Connects GiftGuideView's gift RecyclerView and its ConstraintLayout frame to the view's fields,
 * and clears them on unbind.
 */
package vchat.faceme.message.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vchat.faceme.message.R;

/**
 * Binds GiftGuideView's gift list and its frame by id.
 */
public class GiftGuideView_ViewBinding implements Unbinder {

    private GiftGuideView target;

    @UiThread
    public GiftGuideView_ViewBinding(GiftGuideView target) {
        // The view is its own search root, so the ids are looked up among its own children, which
        // must already be inflated.
        this(target, target);
    }

    @UiThread
    public GiftGuideView_ViewBinding(GiftGuideView target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.gift_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mCl = Utils.findRequiredViewAsType(source, R.id.show_gift, "field 'mCl'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftGuideView target = this.target;
        // unbind works only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mCl = null;
    }
}
