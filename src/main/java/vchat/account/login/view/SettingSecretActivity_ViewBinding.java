/*
 * Assigns thirteen views under a root view to SettingSecretActivity fields: the toolbar, level and
 * gift labels, two container rows and eight checkboxes. There are no listeners. Each lookup throws
 * if the id is missing or the view is of a different class. unbind nulls every field and rejects a
 * second call.
 */
package vchat.account.login.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;

public final class SettingSecretActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private SettingSecretActivity target;

    @UiThread
    public SettingSecretActivity_ViewBinding(SettingSecretActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FaceToolbar.class);
        target.mLevelText = Utils.findRequiredViewAsType(source, R.id.level_text, "field 'mLevelText'", TextView.class);
        // The rich-level row is bound as a ConstraintLayout but the gift-broadcast row as a
        // LinearLayout, so each id must keep that exact class in the layout.
        target.mRichLevelLinear = Utils.findRequiredViewAsType(source, R.id.secret_rich_level, "field 'mRichLevelLinear'", ConstraintLayout.class);
        target.mRichLevel = Utils.findRequiredViewAsType(source, R.id.cb_rich_level, "field 'mRichLevel'", CheckBox.class);
        target.mCharts = Utils.findRequiredViewAsType(source, R.id.cb_charts, "field 'mCharts'", CheckBox.class);
        target.mGiftText = Utils.findRequiredViewAsType(source, R.id.gift_text, "field 'mGiftText'", TextView.class);
        target.mGiftBroadcastLinear = Utils.findRequiredViewAsType(source, R.id.secret_gift_broadcast, "field 'mGiftBroadcastLinear'", LinearLayout.class);
        target.mGiftBroadcast = Utils.findRequiredViewAsType(source, R.id.cb_gift_broadcast, "field 'mGiftBroadcast'", CheckBox.class);
        // The four permission checkboxes are bound one after another under cb_permission_ ids.
        target.mCameraPermission = Utils.findRequiredViewAsType(source, R.id.cb_permission_camera, "field 'mCameraPermission'", CheckBox.class);
        target.mAlbumPermission = Utils.findRequiredViewAsType(source, R.id.cb_permission_album, "field 'mAlbumPermission'", CheckBox.class);
        target.mMicrophonePermission = Utils.findRequiredViewAsType(source, R.id.cb_permission_microphone, "field 'mMicrophonePermission'", CheckBox.class);
        target.mGravityPermission = Utils.findRequiredViewAsType(source, R.id.cb_permission_gravity, "field 'mGravityPermission'", CheckBox.class);
        target.mVip = Utils.findRequiredViewAsType(source, R.id.cb_vip, "field 'mVip'", CheckBox.class);
    }

    @Override
    public void unbind() {
        SettingSecretActivity target = this.target;
        // Throws if bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity holds none of these views.
        target.toolbar = null;
        target.mLevelText = null;
        target.mRichLevelLinear = null;
        target.mRichLevel = null;
        target.mCharts = null;
        target.mGiftText = null;
        target.mGiftBroadcastLinear = null;
        target.mGiftBroadcast = null;
        target.mCameraPermission = null;
        target.mAlbumPermission = null;
        target.mMicrophonePermission = null;
        target.mGravityPermission = null;
        target.mVip = null;
    }
}
