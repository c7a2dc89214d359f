/*
 * Looks up seven views of a YoungFragment inside a given root view and assigns them to the
 * fragment's fields, then nulls them again on unbind. The constructor must run before the fragment
 * uses those fields, and unbind works once per binding.
 */
package vchat.faceme.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vchat.common.widget.VerifyCodeView;
import vchat.faceme.R;

public final class YoungFragment_ViewBinding implements Unbinder {
  private YoungFragment target;

  /**
   * findRequiredViewAsType throws if an id is absent or the view has another type; the quoted
   * field name is used in that error message.
   */
  @UiThread
  public YoungFragment_ViewBinding(YoungFragment target, View source) {
    this.target = target;

    target.mYoungTitle = Utils.findRequiredViewAsType(source, R.id.young_title, "field 'mYoungTitle'", TextView.class);
    target.mFirstLayer = Utils.findRequiredViewAsType(source, R.id.yount_first_layer, "field 'mFirstLayer'", ConstraintLayout.class);
    target.mSecondLayer = Utils.findRequiredViewAsType(source, R.id.yount_second_layer, "field 'mSecondLayer'", ConstraintLayout.class);
    target.mPasswordId = Utils.findRequiredViewAsType(source, R.id.young_set_password_id, "field 'mPasswordId'", TextView.class);
    target.mYoungButton = Utils.findRequiredViewAsType(source, R.id.young_setting_button, "field 'mYoungButton'", TextView.class);
    target.mPasswordVerify = Utils.findRequiredViewAsType(source, R.id.young_set_password_verify, "field 'mPasswordVerify'", VerifyCodeView.class);
    target.mPasswordForget = Utils.findRequiredViewAsType(source, R.id.young_password_forget, "field 'mPasswordForget'", TextView.class);
  }

  @Override
  public void unbind() {
    YoungFragment target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its reference before the fields are cleared.
    this.target = null;

    target.mYoungTitle = null;
    target.mFirstLayer = null;
    target.mSecondLayer = null;
    target.mPasswordId = null;
    target.mYoungButton = null;
    target.mPasswordVerify = null;
    target.mPasswordForget = null;
  }
}
