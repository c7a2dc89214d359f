/*
 * Binds each conversation of the friends row to the footer item: a circular avatar, the user's
 * remark name, and a click target on the close mark that reaches the adapter's child-click
 * listener.
 */
package vchat.faceme.message.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.imageloader.FaceImageView;

import java.util.List;

import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayConversation;
import vchat.faceme.message.R;

/**
 * Friends row at the foot of the conversation list: avatar and name, with a close mark to drop
 * one.
 */
public class FriendAdapter extends BaseQuickAdapter<DisplayConversation, BaseViewHolder> {

    public FriendAdapter(List<DisplayConversation> data) {
        super(R.layout.message_item_footer_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DisplayConversation item) {
        UserBase user = item.getConversationUser();
        FaceImageView avatar = helper.getView(R.id.user_avatar);
        avatar.asCircle();
        // When no user is loaded, the avatar gets an empty URL and the name falls back to the
        // conversation's target id.
        avatar.setImageUrl(user == null ? "" : user.getAvatar());
        helper.setText(R.id.tv, user == null ? item.getTargetId() : user.getShowRemarkName());
        helper.addOnClickListener(R.id.close);
    }
}
