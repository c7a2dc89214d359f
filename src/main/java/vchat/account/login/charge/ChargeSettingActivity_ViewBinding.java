/*
 * Wires ChargeSettingActivity's views to its fields and routes taps on the three price rows to its
 * onClick. The constructor looks up each view in source by R.id and fails at once when one is
 * missing or of the wrong type. It keeps the clickable rows so that unbind can later detach their
 * listeners and clear every field it set.
 */
package vchat.account.login.charge;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;

/**
 * Hand-written in the form butterknife-compiler gives (the build runs no annotation processor for ButterKnife): ChargeSettingActivity's three price rows.
 */
public class ChargeSettingActivity_ViewBinding implements Unbinder {
    private ChargeSettingActivity target;
    /**
     * Held apart from target.textCharge because unbind nulls the target's fields first and still
     * needs these views afterwards to remove their listeners.
     */
    private View view_text_charge;
    private View view_voice_charge;
    private View view_video_charge;

    @UiThread
    public ChargeSettingActivity_ViewBinding(final ChargeSettingActivity target, View source) {
        this.target = target;
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FaceToolbar.class);
        target.textChargeTv = Utils.findRequiredViewAsType(source, R.id.text_charge_tv, "field 'textChargeTv'", TextView.class);
        target.voiceChargeTv = Utils.findRequiredViewAsType(source, R.id.voice_charge_tv, "field 'voiceChargeTv'", TextView.class);
        target.videoChargeTv = Utils.findRequiredViewAsType(source, R.id.video_charge_tv, "field 'videoChargeTv'", TextView.class);
        // The description string only appears in the error thrown when the view is absent or of
        // the wrong class. Calling findRequiredView and then castView lets one lookup serve both
        // the field and the listener.
        view = Utils.findRequiredView(source, R.id.text_charge, "field 'textCharge' and method 'onClick'");
        target.textCharge = Utils.castView(view, R.id.text_charge, "field 'textCharge'", ConstraintLayout.class);
        view_text_charge = view;
        // All three rows call the single target.onClick, which has to tell them apart by the view
        // passed in, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.voice_charge, "field 'voiceCharge' and method 'onClick'");
        target.voiceCharge = Utils.castView(view, R.id.voice_charge, "field 'voiceCharge'", ConstraintLayout.class);
        view_voice_charge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_charge, "field 'videoCharge' and method 'onClick'");
        target.videoCharge = Utils.castView(view, R.id.video_charge, "field 'videoCharge'", ConstraintLayout.class);
        view_video_charge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChargeSettingActivity target = this.target;
        // A second unbind throws instead of repeating the work, because the first call clears
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.textCharge = null;
        target.textChargeTv = null;
        target.voiceCharge = null;
        target.voiceChargeTv = null;
        target.videoCharge = null;
        target.videoChargeTv = null;

        view_text_charge.setOnClickListener(null);
        view_text_charge = null;

        view_voice_charge.setOnClickListener(null);
        view_voice_charge = null;

        view_video_charge.setOnClickListener(null);
        view_video_charge = null;
    }
}
