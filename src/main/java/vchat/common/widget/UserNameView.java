/*
 * Sets a nickname's text color: the caller's color by default, replaced by the common_red color
 * resource when the user's vip field is non-zero.
 */
package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.kevin.core.app.KlCore;

import vchat.common.R;
import vchat.common.greendao.user.UserBase;

public class UserNameView extends AppCompatTextView {

    public UserNameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public UserNameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置用户昵称颜色
     * @param colorId 默认颜色
     */
    public void setUserNameColor(UserBase user, @ColorInt int colorId) {
        // The default is applied first, so a null user or a zero vip value keeps the given color
        // and a VIP user ends with red.
        setTextColor(colorId);
        if (user != null && user.getVip() != 0) {
            setVipNameColor();
        }
    }

    /**
     * 设置vip用户昵称颜色
     */
    public void setVipNameColor() {
        // Resolves the color through the app-wide KlCore context, not this view's own context.
        setTextColor(ContextCompat.getColor(KlCore.getContext(), R.color.common_red));
    }
}
