/*
 * Binds a ChattingTagActivity to its layout. The constructor copies the recycler view and title
 * bar found under source into the activity's fields, and unbind clears them again; no clicks are
 * bound.
 */
package vchat.account.login.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vchat.account.R;
import vchat.common.widget.ContactTitleBar;

/**
 * Hand-written in the form butterknife-compiler gives (the build runs no annotation processor for ButterKnife): ChattingTagActivity's tag list and title bar.
 */
public class ChattingTagActivity_ViewBinding implements Unbinder {
    private ChattingTagActivity target;

    @UiThread
    public ChattingTagActivity_ViewBinding(final ChattingTagActivity target, View source) {
        this.target = target;
        // A missing id or a view of another class makes this throw, with the quoted field name in
        // the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ContactTitleBar.class);
    }

    @Override
    public void unbind() {
        ChattingTagActivity target = this.target;
        // A second unbind is refused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.titleBar = null;
    }
}
