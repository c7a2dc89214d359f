/*
 * Assigns SettingSearchActivity's toolbar, EditText and TextView fields from views under a root
 * view, throwing if one is missing or of another class; unbind nulls them and throws on a second
 * call.
 */
package vchat.account.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;

public final class SettingSearchActivity_ViewBinding implements Unbinder {
    private SettingSearchActivity target;

    @UiThread
    public SettingSearchActivity_ViewBinding(SettingSearchActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FaceToolbar.class);
        // et_search must be an EditText and tv_search a TextView in the layout.
        target.mSearchEtButton = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEtButton'", EditText.class);
        target.mSearchTvButton = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mSearchTvButton'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingSearchActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mSearchEtButton = null;
        target.mSearchTvButton = null;
    }
}
