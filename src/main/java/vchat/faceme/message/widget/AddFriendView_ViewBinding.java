/*
 * Binds AddFriendView's two child views and its click handler, and undoes that binding on unbind.
 * The constructor looks up both views by id and fails if either is missing or of the wrong type.
 * It routes button clicks through a debouncing listener to onViewClicked. unbind nulls the fields
 * and the listener, and may be called only once.
 */
package vchat.faceme.message.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vchat.faceme.message.R;

public class AddFriendView_ViewBinding implements Unbinder {

    private AddFriendView target;

    private View btnAddfriendView;

    @UiThread
    public AddFriendView_ViewBinding(AddFriendView target) {
        this(target, target);
    }

    @UiThread
    public AddFriendView_ViewBinding(AddFriendView target, View source) {
        this.target = target;

        View view;
        target.tvAddfriendDesc = Utils.findRequiredViewAsType (source, R.id.tv_addfriend_desc, "field 'tvAddfriendDesc'", TextView.class);
        view = Utils.findRequiredView (source, R.id.btn_addfriend, "field 'btnAddfriend' and method 'onViewClicked'");
        target.btnAddfriend = Utils.castView (view, R.id.btn_addfriend, "field 'btnAddfriend'", TextView.class);
        btnAddfriendView = view;
        // The debouncing wrapper filters out repeat taps that arrive in quick succession before it
        // calls onViewClicked.
        view.setOnClickListener (new DebouncingOnClickListener () {
            @Override
            public void doClick(View p0) {
                target.onViewClicked ();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFriendView target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException ("Bindings already cleared.");
        this.target = null;

        target.tvAddfriendDesc = null;
        target.btnAddfriend = null;

        btnAddfriendView.setOnClickListener (null);
        btnAddfriendView = null;
    }
}
