/*
 * Binds the lounge row in a conversation list. It reuses the normal conversation row's
 * unread-count and content helpers but fixes the avatar, title and background, hides the unread
 * view and the state icon, and labels the last message with its sender's name or "Me". convert
 * sets the fixed parts first, then the time from the conversation's sent time, and calls
 * setContent last.
 */
package vchat.faceme.message.view.viewholder;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.app.KlCore;
import com.kevin.core.imageloader.FaceImageView;

import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.manager.UserManager;
import vchat.common.util.DateTimeUtily;
import vchat.faceme.message.R;

public class LoungeConversationProvider extends NormalConversationProvider {

    @Override
    public int layout() {
        return R.layout.item_message_list;
    }

    @Override
    void setItemBackground(BaseViewHolder helper) {
        helper.itemView.setBackground(ContextCompat.getDrawable(KlCore.getContext(), R.drawable.common_item_bg_upcornor_selector));
    }

    @Override
    public int viewType() {
        // The adapter picks a provider by this number, so 3 must not clash with the other
        // providers registered on the same list.
        return 3;
    }

    @Override
    public void convert(final BaseViewHolder helper, DisplayConversation item, int position) {
        setItemBackground(helper);
        //未读消息
        helper.getView(R.id.unread_tv).setVisibility(View.GONE);

        // Any animation left running on a recycled row's state icon is stopped before the icon is
        // hidden.
        helper.getView(R.id.iv_state).clearAnimation();
        helper.getView(R.id.iv_state).setVisibility(View.GONE);

        // The content is blanked so a recycled row shows no stale text until setContent fills it
        // at the end.
        helper.setText(R.id.tv_content, "");

        FaceImageView iv_header = (FaceImageView) helper.getView(R.id.iv_avatar);
        iv_header.asCircle();
        iv_header.loadImageResource(R.mipmap.message_lounge_icon);

        bindUnReadMsgCount(helper, item);

        helper.setText(R.id.tv_nickname, KlCore.getContext().getString(R.string.lounge));

        String uStr = DateTimeUtily.formatSmartTime(item.getSentTime());

        helper.setText(R.id.tv_time, uStr);

        DisplayMessage message = item.getMessage();


        // The sender label is set only when there is a message with a user; otherwise the box-name
        // views keep whatever visibility the row already had.
        if (message != null) {
            UserBase userBase = message.getUserInfo();
            if (userBase != null) {
                helper.setVisible(R.id.tv_box_name, true);
                helper.setVisible(R.id.box_name_tag, true);
                // Users are compared by id against the logged-in user, so the current user is
                // labelled "Me" and anyone else by their remark name.
                if (userBase.getUserId() == UserManager.getInstance().getUserInfo().userId) {
                    helper.setText(R.id.tv_box_name, "Me");
                } else {
                    String remarkName = userBase.getShowRemarkName();
                    helper.setText(R.id.tv_box_name, remarkName);
                }
            }
        }

        setContent(helper, item);
    }

}
