/*
 * Binds a SettingAboutActivity to its layout. The toolbar and the version text become fields, and
 * four rows (service, policy, version and version text) send debounced clicks to one
 * onViewClicked(View). Only the version text is also kept on the activity. The other three rows
 * are reachable only through this object's view_ fields, which unbind uses to detach every
 * listener.
 */
package vchat.account.login.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;

/**
 * Hand-written in the form butterknife-compiler gives (the build runs no annotation processor for ButterKnife): SettingAboutActivity's rows.
 */
public class SettingAboutActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and checked there to reject a second call.
     */
    private SettingAboutActivity target;
    private View view_about_service;
    private View view_about_policy;
    private View view_about_version;
    private View view_about_version_text;

    @UiThread
    public SettingAboutActivity_ViewBinding(final SettingAboutActivity target, View source) {
        this.target = target;
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FaceToolbar.class);
        // The description names only the method, since this row has no field on the activity; if
        // R.id.about_service is missing, the exception cites 'onViewClicked'.
        view = Utils.findRequiredView(source, R.id.about_service, "method 'onViewClicked'");
        view_about_service = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_policy, "method 'onViewClicked'");
        view_about_policy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_version, "method 'onViewClicked'");
        view_about_version = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The version text is both a field and a click target, so a tap on the text and a tap on
        // the version row both reach onViewClicked, each with its own view.
        view = Utils.findRequiredView(source, R.id.about_version_text, "field 'versionText' and method 'onViewClicked'");
        target.versionText = Utils.castView(view, R.id.about_version_text, "field 'versionText'", TextView.class);
        view_about_version_text = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingAboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        // Only two activity fields exist to clear; the four click targets are handled below.
        target.versionText = null;

        view_about_service.setOnClickListener(null);
        view_about_service = null;

        view_about_policy.setOnClickListener(null);
        view_about_policy = null;

        view_about_version.setOnClickListener(null);
        view_about_version = null;

        view_about_version_text.setOnClickListener(null);
        view_about_version_text = null;
    }
}
