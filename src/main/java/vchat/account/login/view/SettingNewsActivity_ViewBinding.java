/*
 * Looks up nine views under a root view and assigns each one to a field of SettingNewsActivity; no
 * click listeners are set. Each lookup throws if the id is missing or the view is not the expected
 * class. unbind nulls every field and may only be called once.
 */
package vchat.account.login.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;

public final class SettingNewsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; checking it stops a second unbind.
     */
    private SettingNewsActivity target;

    @UiThread
    public SettingNewsActivity_ViewBinding(SettingNewsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FaceToolbar.class);
        // The layout's cb_vibrate and cb_ring views must be CheckBoxes, or the lookup throws.
        target.mVibrate = Utils.findRequiredViewAsType(source, R.id.cb_vibrate, "field 'mVibrate'", CheckBox.class);
        target.mRing = Utils.findRequiredViewAsType(source, R.id.cb_ring, "field 'mRing'", CheckBox.class);
        target.mNotifyContent = Utils.findRequiredViewAsType(source, R.id.notify_content, "field 'mNotifyContent'", TextView.class);
        target.mNotifyClose = Utils.findRequiredViewAsType(source, R.id.notify_close, "field 'mNotifyClose'", CheckBox.class);
        // notify_setting is bound as a ConstraintLayout, so the layout must use that class for
        // this id.
        target.mNotifySetting = Utils.findRequiredViewAsType(source, R.id.notify_setting, "field 'mNotifySetting'", ConstraintLayout.class);
        target.mCbFloat = Utils.findRequiredViewAsType(source, R.id.cb_float, "field 'mCbFloat'", CheckBox.class);
        target.mCbBackground = Utils.findRequiredViewAsType(source, R.id.cb_background, "field 'mCbBackground'", CheckBox.class);
        target.mCbNotice = Utils.findRequiredViewAsType(source, R.id.cb_notice, "field 'mCbNotice'", CheckBox.class);
    }

    @Override
    public void unbind() {
        SettingNewsActivity target = this.target;
        // Throws on a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references.
        target.toolbar = null;
        target.mVibrate = null;
        target.mRing = null;
        target.mNotifyContent = null;
        target.mNotifyClose = null;
        target.mNotifySetting = null;
        target.mCbFloat = null;
        target.mCbBackground = null;
        target.mCbNotice = null;
    }
}
