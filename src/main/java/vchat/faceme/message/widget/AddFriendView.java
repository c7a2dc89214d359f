/*
 * Shows an add-friend prompt: a description line and an action button, inflated from one layout
 * and bound by ButterKnife. Callers set the prompt with setTipContent and switch the button
 * between enabled and disabled looks. They also register an IButtonAction, which receives button
 * clicks. The setters that touch the bound views must run after construction, because the fields
 * are filled only once init has bound them.
 */
package vchat.faceme.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import vchat.common.util.DisplayUtil;
import vchat.faceme.message.R;
import vchat.faceme.message.R2;
import vchat.faceme.message.utily.TextCaculateUtil;

public class AddFriendView extends LinearLayout {

    /**
     * Stays null until setAddFriendListener is called; until then, button clicks are dropped
     * silently.
     */
    IButtonAction addFriendListener = null;

    @BindView(R2.id.tv_addfriend_desc)
    TextView tvAddfriendDesc;

    @BindView(R2.id.btn_addfriend)
    TextView btnAddfriend;

    public AddFriendView(Context context) {
        this(context, null);
    }

    public AddFriendView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Every constructor ends here, so each instance inflates and binds its children exactly once.
     */
    public AddFriendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_conversation_addfriend, this);
        ButterKnife.bind(this);
    }

    /**
     * Disabling also swaps in a gray background so the state is visible; enableActionButton
     * restores the yellow one.
     */
    public void disAbleActionButton() {
        btnAddfriend.setEnabled(false);
        btnAddfriend.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_all_largecornor_gray_bg));
    }

    public void enableActionButton() {
        btnAddfriend.setEnabled(true);
        btnAddfriend.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_all_largecornor_yellow_bg));
    }

    public TextView getActionButton() {
        return btnAddfriend;
    }

    @OnClick(R2.id.btn_addfriend)
    public void onViewClicked() {
        if (addFriendListener != null) {
            addFriendListener.onAddFriendClick();
        }
    }

    public void setActionText(String text) {
        btnAddfriend.setText(text);
    }

    public void setActionTextColor(@ColorRes int colorRes) {
        btnAddfriend.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setAddFriendListener(IButtonAction addFriendListener) {
        this.addFriendListener = addFriendListener;
    }

    /**
     * Builds the message by inserting the name into a format string. It then passes the name, the
     * full text and a width of 95 dp converted to pixels to TextCaculateUtil.adaptText for the
     * description view, and finally sets the full text.
     */
    public void setTipContent(String name) {
        String tipContent = String.format(
            getContext()
                .getString(
                    R.string.message_add_friend_tip
                ),
            name
        );
        String boldContentText = name;
        TextCaculateUtil.adaptText(tvAddfriendDesc, boldContentText, tipContent,

            DisplayUtil.dip2px(getContext(), 95.0F));

        tvAddfriendDesc.setText(tipContent);
    }

    public interface IButtonAction {

        void onAddFriendClick();
    }
}
