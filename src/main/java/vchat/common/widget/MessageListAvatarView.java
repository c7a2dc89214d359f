/*
 * Shows a user's rounded avatar in a message list row, along with a VIP badge, a Lottie cover
 * animation view, an online-status dot and an optional frame image, all inflated from one layout
 * into this RelativeLayout. The constructors call initView, which fills every field, and every
 * other method relies on those fields. Callers bind the image either from a UserBase via setUser
 * or from a plain URL via setAvatar or loadAvatar. They can then resize the avatar, the frame or
 * the status dot in dp. The sizing methods rewrite ConstraintLayout params, so those children must
 * sit in a ConstraintLayout in the inflated layout.
 */
package vchat.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.kevin.core.app.KlCore;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.DensityUtil;

import vchat.common.R;
import vchat.common.greendao.user.UserBase;

public class MessageListAvatarView extends RelativeLayout {
    FaceImageView userAvatarView;
    FaceImageView avatarFrameView;
    AppCompatImageView vipLogoView;
    LottieAnimationView coverAnimationView;
    AppCompatImageView onlineStatusView;

    /**
     * Only constructors taking an AttributeSet exist, so the view is built from XML or with
     * explicit attrs; this one forwards -1 as defStyle.
     */
    public MessageListAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MessageListAvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's children to this view and returns
        // it, so the lookups below search inside this view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_msglist_useravatar, this);
        userAvatarView = (FaceImageView) rootView.findViewById(R.id.view_user_avatar);
        vipLogoView = (AppCompatImageView) rootView.findViewById(R.id.view_vip_logo);
        coverAnimationView = (LottieAnimationView) rootView.findViewById(R.id.cover_animation);
        onlineStatusView = (AppCompatImageView) rootView.findViewById(R.id.view_online_status);
        avatarFrameView = (FaceImageView) rootView.findViewById(R.id.avatar_frame);
    }

    /**
     * 绑定用户信息的方式来设置头像
     *
     * @param userInfo
     */
    public void setUser(UserBase userInfo) {
        // A null user only hides the VIP badge; the avatar keeps whatever image it showed last.
        if (userInfo != null) {
            FaceImageView faceImageView = getmFaceImageView();
            faceImageView.setPlaceholderResource(R.drawable.default_avatar);
            // The corner radius is 11 dp, passed through DensityUtil.dp2px; loadAvatar uses the
            // same radius, so both binding paths look alike.
            faceImageView.asRoundRect(DensityUtil.dp2px(getContext(), 11f));
            faceImageView.setImageUrl(userInfo.getThumbnailAvatar());

            // Any non-zero vip value shows the badge, e.g. vip 2 shows it and vip 0 hides it.
            setVipLogoVisible(userInfo.getVip() != 0);
        } else {
            vipLogoView.setVisibility(View.GONE);
        }
    }

    /**
     * Width and height are in dp and are converted with the application context rather than this
     * view's context.
     */
    public void setAvatarSize(int width, int height) {
        int w = DensityUtil.dp2px(KlCore.getAppContext(), width);
        int h = DensityUtil.dp2px(KlCore.getAppContext(), height);

        // The cast needs the avatar's parent to be a ConstraintLayout, or a ClassCastException is
        // thrown; when no params exist yet, new ones are built at the requested size.
        ConstraintLayout.LayoutParams cl = (ConstraintLayout.LayoutParams) userAvatarView.getLayoutParams();
        if (cl == null) {
            cl = new ConstraintLayout.LayoutParams(w, h);
        } else {
            cl.width = w;
            cl.height = h;
        }
        // Pinning all four edges to avatar_root centres the avatar at any size, e.g. a 40×40 dp
        // avatar in a 50 dp root leaves 5 dp on each side.
        cl.topToTop = R.id.avatar_root;
        cl.bottomToBottom = R.id.avatar_root;
        cl.startToStart = R.id.avatar_root;
        cl.endToEnd = R.id.avatar_root;
        userAvatarView.setLayoutParams(cl);
    }

    public void setOnlineStatusVisible(boolean visible) {
        onlineStatusView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setVipLogoVisible(boolean visible) {
        vipLogoView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the same view as getmFaceImageView; within this class setUser uses that name and
     * loadAvatar uses this one.
     */
    public FaceImageView getAvatarView() {
        return userAvatarView;
    }

    /**
     * 获取用户的头像View
     *
     * @return
     */
    public FaceImageView getmFaceImageView() {
        return userAvatarView;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    }

    public void setAvatar(String avatar) {
        loadAvatar(avatar, false);
    }

    public void loadAvatar(String avatar, boolean isForce) {
        // The VIP badge is hidden in both branches, so call setVipLogoVisible afterwards to show
        // it; a null or empty URL leaves the current image in place.
        if (!TextUtils.isEmpty(avatar)) {
            FaceImageView faceImageView = getAvatarView();
            faceImageView.setPlaceholderResource(R.drawable.default_avatar);
            faceImageView.asRoundRect(DensityUtil.dp2px(getContext(), 11f));
            faceImageView.setImageUrl(avatar);
            vipLogoView.setVisibility(View.GONE);
        } else {
            vipLogoView.setVisibility(View.GONE);
            return;
        }
    }

    /**
     * Uses the same dp sizing and centring as setAvatarSize, applied to the frame overlay, so the
     * frame can be sized apart from the avatar it surrounds.
     */
    public void setAvatarFrameSize(int width, int height) {

        int w = DensityUtil.dp2px(KlCore.getAppContext(), width);
        int h = DensityUtil.dp2px(KlCore.getAppContext(), height);

        ConstraintLayout.LayoutParams cl = (ConstraintLayout.LayoutParams) avatarFrameView.getLayoutParams();
        if (cl == null) {
            cl = new ConstraintLayout.LayoutParams(w, h);
        } else {
            cl.width = w;
            cl.height = h;
        }

        cl.topToTop = R.id.avatar_root;
        cl.bottomToBottom = R.id.avatar_root;
        cl.startToStart = R.id.avatar_root;
        cl.endToEnd = R.id.avatar_root;
        avatarFrameView.setLayoutParams(cl);
    }

    public void setAvatarFrame(String avatarFrame) {
        // The frame is made visible before loading, so it shows even for an empty URL;
        // hideAvatarFrame reverses this.
        avatarFrameView.setVisibility(View.VISIBLE);
        avatarFrameView.setImageUrl(avatarFrame);
    }

    public void hideAvatarFrame() {
        // INVISIBLE rather than GONE keeps the frame's space in the layout, so the views around it
        // do not shift.
        avatarFrameView.setVisibility(View.INVISIBLE);
    }

    public void setOnlineStatusMargin(int width, int height, int bottomMargin, int
            rightMargin) {

        // Width and height are taken in dp, but bottomMargin and rightMargin are applied as raw
        // pixels, so callers must convert the margins themselves.
        int w = DensityUtil.dp2px(KlCore.getAppContext(), width);
        int h = DensityUtil.dp2px(KlCore.getAppContext(), height);

        ConstraintLayout.MarginLayoutParams cl = (ConstraintLayout.LayoutParams) onlineStatusView.getLayoutParams();
        if (cl == null) {
            cl = new ConstraintLayout.LayoutParams(w, h);
        } else {
            cl.width = w;
            cl.height = h;
        }

        cl.bottomMargin = bottomMargin;
        cl.rightMargin = rightMargin;
        onlineStatusView.setLayoutParams(cl);
    }
}
