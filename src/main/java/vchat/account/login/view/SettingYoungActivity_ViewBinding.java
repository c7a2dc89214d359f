/*
 * Assigns ten views under a root view to SettingYoungActivity fields: the toolbar, two
 * ConstraintLayout layers, several labels, an icon and a VerifyCodeView. No listeners are set.
 * Each lookup throws if the id is missing or the class differs. unbind nulls all fields and throws
 * if called again.
 */
package vchat.account.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;
import vchat.common.widget.VerifyCodeView;

public final class SettingYoungActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind.
     */
    private SettingYoungActivity target;

    @UiThread
    public SettingYoungActivity_ViewBinding(SettingYoungActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FaceToolbar.class);
        target.mYoungButton = Utils.findRequiredViewAsType(source, R.id.young_setting_button, "field 'mYoungButton'", TextView.class);
        // The two layer containers must be ConstraintLayouts in the layout.
        target.mFirstLayer = Utils.findRequiredViewAsType(source, R.id.yount_first_layer, "field 'mFirstLayer'", ConstraintLayout.class);
        target.mYoungContent = Utils.findRequiredViewAsType(source, R.id.young_content, "field 'mYoungContent'", TextView.class);
        target.mYoungTitle = Utils.findRequiredViewAsType(source, R.id.young_setting_title, "field 'mYoungTitle'", TextView.class);
        target.mYoungIcon = Utils.findRequiredViewAsType(source, R.id.young_setting_icon, "field 'mYoungIcon'", ImageView.class);
        target.mSecondLayer = Utils.findRequiredViewAsType(source, R.id.yount_second_layer, "field 'mSecondLayer'", ConstraintLayout.class);
        target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.young_set_password, "field 'mPasswordView'", TextView.class);
        // young_set_password_verify must be this module's VerifyCodeView, not a plain view.
        target.mPasswordVerify = Utils.findRequiredViewAsType(source, R.id.young_set_password_verify, "field 'mPasswordVerify'", VerifyCodeView.class);
        target.mPasswordId = Utils.findRequiredViewAsType(source, R.id.young_set_password_id, "field 'mPasswordId'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingYoungActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field set by the constructor.
        target.toolbar = null;
        target.mYoungButton = null;
        target.mFirstLayer = null;
        target.mYoungContent = null;
        target.mYoungTitle = null;
        target.mYoungIcon = null;
        target.mSecondLayer = null;
        target.mPasswordView = null;
        target.mPasswordVerify = null;
        target.mPasswordId = null;
    }
}
