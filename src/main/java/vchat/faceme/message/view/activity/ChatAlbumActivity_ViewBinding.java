/*
 * Connects three views of ChatAlbumActivity's layout to the activity's fields and clears them
 * again. The one-argument constructor looks the ids up under the window's decor view, while the
 * two-argument one uses any root it is given. unbind works only once per binding, because it
 * clears target and a second call throws.
 */
package vchat.faceme.message.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vchat.faceme.message.R;

/**
 * Binds ChatAlbumActivity's count, send area and album list by id.
 */
public class ChatAlbumActivity_ViewBinding implements Unbinder {

    private ChatAlbumActivity target;

    @UiThread
    public ChatAlbumActivity_ViewBinding(ChatAlbumActivity target) {
        // The decor view is the search root, so the activity's content view must be set before
        // this constructor runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatAlbumActivity_ViewBinding(ChatAlbumActivity target, View source) {
        this.target = target;
        target.mTxtView = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTxtView'", TextView.class);
        target.mNumView = Utils.findRequiredView(source, R.id.rl_count, "field 'mNumView'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatAlbumActivity target = this.target;
        // A null target means unbind has already run, so the fields were cleared earlier.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTxtView = null;
        target.mNumView = null;
        target.mRecyclerView = null;
    }
}
