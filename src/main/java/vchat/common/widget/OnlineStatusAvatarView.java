/*
 * Shows a circular user avatar with an optional frame; for MCN or online-master users it adds a
 * coloured ring, a status label button and a marker line that show online state. bindUser drives
 * everything. It loads the thumbnail and picks texts, backgrounds and dp sizes from
 * getOnlineStatus() and the type argument: 0 gives the larger style and any other value the
 * compact one. Last, it hides the label when the user is the logged-in user. The private size
 * helpers rewrite ConstraintLayout params, and the marker line's top margin is deferred to the
 * next layout pass. The constructors call initView, which must fill the fields before bindUser
 * runs.
 */
package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.kevin.core.app.KlCore;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.DensityUtil;

import vchat.common.R;
import vchat.common.greendao.user.User;
import vchat.common.manager.UserManager;

public class OnlineStatusAvatarView extends RelativeLayout {
    FaceImageView userAvatarView;
    FaceImageView avatarFrameView;
    /**
     * This ring sits behind the avatar, and its border drawable reflects the online state; it is
     * cleared for the logged-in user.
     */
    View circleView;
    /**
     * Marker view whose top margin is set to 3 dp only when type is 1.
     */
    View targetLineView;
    AppCompatButton statusButton;

    public OnlineStatusAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public OnlineStatusAvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_onlinestatususeravatar, this);
        userAvatarView = (FaceImageView) rootView.findViewById(R.id.user_avatar);
        avatarFrameView = (FaceImageView) rootView.findViewById(R.id.avatar_frame);
        circleView = rootView.findViewById(R.id.circle_view);
        statusButton = (AppCompatButton) rootView.findViewById(R.id.status_btn);
        targetLineView = rootView.findViewById(R.id.target_line);
    }


    /**
     * Resizes the avatar in dp and zeroes its bottom and right margins; bindUser calls it with
     * 34×34 in every compact branch. The cast requires a ConstraintLayout parent.
     */
    private void setAvatarSize(int width, int height) {
        int w = DensityUtil.dp2px(KlCore.getAppContext(), width);
        int h = DensityUtil.dp2px(KlCore.getAppContext(), height);

        ConstraintLayout.MarginLayoutParams cl = (ConstraintLayout.LayoutParams) userAvatarView.getLayoutParams();
        if (cl == null) {
            cl = new ConstraintLayout.LayoutParams(w, h);
        } else {
            cl.width = w;
            cl.height = h;
        }
        cl.bottomMargin = 0;
        cl.rightMargin = 0;
        userAvatarView.setLayoutParams(cl);
    }

    /**
     * 设置在线状态button的长宽
     *
     * @param width  dp
     * @param height dp
     */
    private void setStatusButtonSize(int width, int height) {
        // Example: the compact online label is 28×10 dp and the large offline one 50×16 dp;
        // margins are reset to 0, as in setAvatarSize.
        int w = DensityUtil.dp2px(KlCore.getAppContext(), width);
        int h = DensityUtil.dp2px(KlCore.getAppContext(), height);

        ConstraintLayout.MarginLayoutParams cl = (ConstraintLayout.LayoutParams) statusButton.getLayoutParams();
        if (cl == null) {
            cl = new ConstraintLayout.LayoutParams(w, h);
        } else {
            cl.width = w;
            cl.height = h;
        }
        cl.bottomMargin = 0;
        cl.rightMargin = 0;
        statusButton.setLayoutParams(cl);
    }

    private void setTargetLineMargin(int marginDp) {
        // The margin is applied inside a global layout listener, so it takes effect after the next
        // layout pass rather than at once. The listener removes itself after one run, so each
        // bindUser call with type 1 adds one listener that fires once.
        targetLineView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // marginDp is captured from the enclosing call and converted only when the
                // listener runs.
                int margin = DensityUtil.dp2px(KlCore.getAppContext(), marginDp);
                ConstraintLayout.MarginLayoutParams cl = (ConstraintLayout.LayoutParams) targetLineView.getLayoutParams();
                if (cl != null) {
                    cl.topMargin = margin;
                }
                targetLineView.setLayoutParams(cl);
                targetLineView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 设置用户信息
     *
     * @param user
     */
    public void bindUser(User user, int type) {
        // user must be non-null, since its fields are read without a check. The avatar is always
        // loaded as a circle with the default placeholder, whatever the user's role.
        FaceImageView faceImageView = userAvatarView;
        faceImageView.setPlaceholderResource(R.drawable.default_avatar);
        faceImageView.asCircle();
        faceImageView.setImageUrl(user.getThumbnailAvatar());

        // Only MCN or online-master users get the ring, label and marker; for everyone else the
        // else branch hides all three.
        if (user.isMcnUser()|| user.isOnLineMasterUser()) {
            circleView.setVisibility(VISIBLE);
            statusButton.setVisibility(VISIBLE);
            targetLineView.setVisibility(VISIBLE);
            // Type 1 also shrinks the label text to 7 dp (unit 1 is TypedValue.COMPLEX_UNIT_DIP)
            // and queues the 3 dp marker margin; other types leave both as the layout sets them.
            if (type == 1) {
                setTargetLineMargin(3);
                statusButton.setTextSize(1, 7f);
            }
            // Statuses 0 to 3 each pick a text, backgrounds and sizes; any other value shows the
            // views with whatever style they had before.
            if (user.getOnlineStatus() == 0) {
                //当前用户不在线
                statusButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gray_btn_bg_12));
                statusButton.setText(KlCore.getAppContext().getString(R.string.common_text_offline));
                if (type == 0) {
                    circleView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_circle_border_gray_bg));
                    setStatusButtonSize(50, 16);
                } else {
                    circleView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_circle_1dp_border_gray_bg));
                    setStatusButtonSize(29, 10);
                    setAvatarSize(34, 34);
                }
            } else if (user.getOnlineStatus() == 1) {
                //当前用户一分钟前在线
                statusButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gray_btn_bg_12));
                statusButton.setText(KlCore.getAppContext().getString(R.string.one_min_ago));
                if (type == 0) {
                    circleView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_circle_border_gray_bg));
                    // Labels are sized per status: e.g. one-minute-ago gets 64×16 dp in the large
                    // style and 37×10 dp in the compact one, against 50×16 and 29×10 for offline.
                    setStatusButtonSize(64, 16);
                } else {
                    circleView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_circle_1dp_border_gray_bg));
                    setStatusButtonSize(37, 10);
                    setAvatarSize(34, 34);
                }
            } else if (user.getOnlineStatus() == 2) {
                //当前用户在线
                statusButton.setText(KlCore.getAppContext().getString(R.string.common_text_online));
                // Online is the only status whose button background also depends on type: a round
                // shape with a gradient ring in the large style, and green button and ring
                // drawables in the compact one.
                if (type == 0) {
                    statusButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_round_btn_shape_bg));
                    circleView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_circle_border_gradient_bg));
                    setStatusButtonSize(49, 16);
                } else {
                    statusButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.green_btn_bg_12));
                    circleView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_circle_1dp_border_green_bg));
                    setStatusButtonSize(28, 10);
                    setAvatarSize(34, 34);
                }
            } else if (user.getOnlineStatus() == 3) {
                //当前用户离开
                statusButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_round_btn_leave_bg));
                statusButton.setText(KlCore.getAppContext().getString(R.string.common_text_leave));
                if (type == 0) {
                    circleView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_circle_border_leave_bg));
                    setStatusButtonSize(64, 16);
                } else {
                    circleView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_circle_1dp_border_leave_bg));
                    setStatusButtonSize(37, 10);
                    setAvatarSize(34, 34);
                }
            }
        } else {
            //非主播隐藏button和border
            circleView.setVisibility(GONE);
            statusButton.setVisibility(GONE);
            targetLineView.setVisibility(GONE);
        }

        // This runs after the status branch, so it overrides it. For the logged-in user the label
        // is hidden and the ring background removed, while the ring and marker keep their
        // visibility. Worked case: a logged-in MCN user with status 2 ends with a visible but
        // blank ring, a visible marker and no label.
        if (UserManager.getInstance().getUserInfo().userId == user.getUserId()) {
            //当前登录用户本人隐藏在线状态按钮
            statusButton.setVisibility(GONE);
            circleView.setBackground(null);
        }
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

    public void setAvatarFrameImage(String avatarFrameImage) {
        // The frame is made visible before loading, as in the other avatar view's setAvatarFrame;
        // no method in this class hides it again.
        avatarFrameView.setVisibility(View.VISIBLE);
        avatarFrameView.setImageUrl(avatarFrameImage);
    }

}
