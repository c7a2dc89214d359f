/*
 * Binds a VoiceRecordActivity to its layout. Six display views (title bar, description, content,
 * progress circle, record text and seconds) become fields. Four click targets (the record image,
 * repeat, complete and refresh) send debounced clicks to OnClick(View). Three of the click targets
 * are also stored on the activity; refresh is kept only here. unbind nulls nine activity fields
 * and then removes the four listeners.
 */
package vchat.account.login.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vchat.account.R;
import vchat.common.widget.CircleProgressView;
import vchat.common.widget.ContactTitleBar;

/**
 * Hand-written in the form butterknife-compiler gives (the build runs no annotation processor for ButterKnife): VoiceRecordActivity's recorder controls.
 */
public class VoiceRecordActivity_ViewBinding implements Unbinder {
    private VoiceRecordActivity target;
    /**
     * One View per click target, kept so unbind can remove the listener; all four are non-null
     * between construction and unbind.
     */
    private View view_iv_record;
    private View view_tv_repeat;
    private View view_tv_complete;
    private View view_refresh;

    @UiThread
    public VoiceRecordActivity_ViewBinding(final VoiceRecordActivity target, View source) {
        this.target = target;
        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ContactTitleBar.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", AppCompatTextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
        // The progress circle must be a CircleProgressView at R.id.circle_progress; any other
        // class there makes findRequiredViewAsType throw.
        target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgressView'", CircleProgressView.class);
        target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", AppCompatTextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", AppCompatTextView.class);
        // The handler is called OnClick with a capital O, as on the activity; every listener here
        // forwards to it.
        view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'OnClick'");
        target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", AppCompatImageView.class);
        view_iv_record = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_repeat, "field 'tv_repeat' and method 'OnClick'");
        target.tv_repeat = Utils.castView(view, R.id.tv_repeat, "field 'tv_repeat'", AppCompatTextView.class);
        view_tv_repeat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tv_complete' and method 'OnClick'");
        target.tv_complete = Utils.castView(view, R.id.tv_complete, "field 'tv_complete'", AppCompatTextView.class);
        view_tv_complete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // refresh has no field on the activity, so view_refresh is the only reference that lets
        // unbind clear its listener.
        view = Utils.findRequiredView(source, R.id.refresh, "method 'OnClick'");
        view_refresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        VoiceRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line a second unbind fails at the check above instead of reaching the null
        // view_ fields.
        this.target = null;

        target.titleBar = null;
        target.tvDesc = null;
        target.tvContent = null;
        // The order of clearing differs from binding but has no effect, since each field is only
        // set to null.
        target.tv_complete = null;
        target.tv_repeat = null;
        target.ivRecord = null;
        target.circleProgressView = null;
        target.tvRecord = null;
        target.tvSecond = null;

        // Listeners are removed after the fields, using the views kept in this object, so the
        // activity's own nulled fields are not needed.
        view_iv_record.setOnClickListener(null);
        view_iv_record = null;

        view_tv_repeat.setOnClickListener(null);
        view_tv_repeat = null;

        view_tv_complete.setOnClickListener(null);
        view_tv_complete = null;

        view_refresh.setOnClickListener(null);
        view_refresh = null;
    }
}
