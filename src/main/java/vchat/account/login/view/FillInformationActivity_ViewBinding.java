/*
 * Binds a FillInformationActivity to its layout. The constructor fills seven view fields from
 * source and sends clicks on the avatar and the next button to the single onViewClicked(View),
 * which receives the clicked view. The two clickable views are also kept here, so unbind can
 * remove their listeners after nulling every field on the activity.
 */
package vchat.account.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinotia.deercommon.ui.FaceToolbar;
import com.kevin.core.imageloader.FaceImageView;

import vchat.account.R;

/**
 * Hand-written in the form butterknife-compiler gives (the build runs no annotation processor for ButterKnife): FillInformationActivity's avatar, nickname and next.
 */
public class FillInformationActivity_ViewBinding implements Unbinder {
    private FillInformationActivity target;
    /**
     * Held only so unbind can detach the avatar's listener; the activity's avatar field is already
     * nulled by then.
     */
    private View view_avatar;
    private View view_tv_next;

    @UiThread
    public FillInformationActivity_ViewBinding(final FillInformationActivity target, View source) {
        this.target = target;
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FaceToolbar.class);
        target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
        target.mEditTextLayout = Utils.findRequiredViewAsType(source, R.id.editText_layout, "field 'mEditTextLayout'", ConstraintLayout.class);
        target.iv_camera_mask = Utils.findRequiredViewAsType(source, R.id.iv_camera_mask, "field 'iv_camera_mask'", AppCompatImageView.class);
        target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", AppCompatImageView.class);
        // The avatar is both a field and a click target, so it is found once as a plain View and
        // then cast; castView throws if it is not a FaceImageView.
        view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onViewClicked'");
        target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", FaceImageView.class);
        view_avatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(view, R.id.tv_next, "field 'next'", TextView.class);
        view_tv_next = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FillInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.toolbar = null;
        target.mEtNickname = null;
        target.next = null;
        target.mEditTextLayout = null;
        target.iv_camera_mask = null;
        target.iv_clear = null;

        // Removing the listener drops the anonymous listener and with it the reference to the
        // activity it captured.
        view_avatar.setOnClickListener(null);
        view_avatar = null;

        view_tv_next.setOnClickListener(null);
        view_tv_next = null;
    }
}
