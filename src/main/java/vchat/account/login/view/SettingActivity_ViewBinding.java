/*
 * Binds SettingActivity's annotated fields to views found under a root view and forwards clicks on
 * nine of them to target.onViewClicked. The constructor looks up each required view, assigns it to
 * the target where there is a field, and keeps its own reference to every clickable view. unbind
 * then clears the target's fields and removes the listeners through those kept references.
 * bindInvitation and mSettingCompany get a field but no listener. blocked, logout,
 * account_security and account_young get a listener but no field.
 */
package vchat.account.login.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so it also records whether bindings are still live.
     */
    private SettingActivity target;

    /**
     * Held here so unbind can detach listeners, including on the four clickable views that have no
     * field on the target.
     */
    private View viewSettingSecret;
    private View viewSettingNews;
    private View viewSettingAbout;
    private View viewSettingCharge;
    private View viewSettingSearch;
    private View viewBlocked;
    private View viewLogout;
    private View viewAccountSecurity;
    private View viewAccountYoung;

    /**
     * Runs on the UI thread with the activity's content as source. Any missing id or wrong view
     * class throws, and the message uses the description string.
     */
    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(
            source, R.id.toolbar, "field 'toolbar'", FaceToolbar.class);
        View view;
        // Lookup and cast are separate because the same view is both stored as a field and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.setting_news, "field 'mSettingNews' and method 'onViewClicked'");
        target.mSettingNews = Utils.castView(view, R.id.setting_news, "field 'mSettingNews'", LinearLayout.class);
        viewSettingNews = view;
        // ButterKnife's debouncing listener ignores clicks that come in quick succession, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v is the clicked row; onViewClicked picks its action from v's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_secret, "field 'mSettingSecret' and method 'onViewClicked'");
        target.mSettingSecret = Utils.castView(view, R.id.setting_secret, "field 'mSettingSecret'", LinearLayout.class);
        viewSettingSecret = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_about, "field 'mSettingAbout' and method 'onViewClicked'");
        target.mSettingAbout = Utils.castView(view, R.id.setting_about, "field 'mSettingAbout'", LinearLayout.class);
        viewSettingAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a listener, because SettingActivity.onCreate attaches this row's click
        // handler itself.
        target.bindInvitation = Utils.findRequiredViewAsType(source, R.id.bind_invitation, "field 'bindInvitation'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.setting_charge, "field 'mSettingCharge' and method 'onViewClicked'");
        target.mSettingCharge = Utils.castView(view, R.id.setting_charge, "field 'mSettingCharge'", LinearLayout.class);
        viewSettingCharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_search, "field 'mSettingSearch' and method 'onViewClicked'");
        target.mSettingSearch = Utils.castView(view, R.id.setting_search, "field 'mSettingSearch'", LinearLayout.class);
        viewSettingSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only written to, with the company name, so it needs no listener.
        target.mSettingCompany = Utils.findRequiredViewAsType(source, R.id.setting_company, "field 'mSettingCompany'", TextView.class);
        // No field exists for this view, so the description names only the method.
        view = Utils.findRequiredView(source, R.id.blocked, "method 'onViewClicked'");
        viewBlocked = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_security, "method 'onViewClicked'");
        viewAccountSecurity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_young, "method 'onViewClicked'");
        viewAccountYoung = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields means the activity no longer holds the views.
        target.toolbar = null;
        target.mSettingNews = null;
        target.mSettingSecret = null;
        target.mSettingAbout = null;
        target.bindInvitation = null;
        target.mSettingCharge = null;
        target.mSettingSearch = null;
        target.mSettingCompany = null;

        // Each listener captures the target, so after it is detached a click does nothing.
        viewSettingNews.setOnClickListener(null);
        viewSettingNews = null;
        viewSettingSecret.setOnClickListener(null);
        viewSettingSecret = null;
        viewSettingAbout.setOnClickListener(null);
        viewSettingAbout = null;
        viewSettingCharge.setOnClickListener(null);
        viewSettingCharge = null;
        viewSettingSearch.setOnClickListener(null);
        viewSettingSearch = null;
        viewBlocked.setOnClickListener(null);
        viewBlocked = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewAccountSecurity.setOnClickListener(null);
        viewAccountSecurity = null;
        viewAccountYoung.setOnClickListener(null);
        viewAccountYoung = null;
    }
}
