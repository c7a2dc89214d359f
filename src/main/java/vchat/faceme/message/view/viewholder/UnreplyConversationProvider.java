/*
 * Draws the unreplied entry, view type 6, with a fixed icon and title. Its content line is the
 * number of conversations UnreplyManager currently holds, formatted into message_unreply_count.
 * The time is cleared and the unread badge hidden.
 */
package vchat.faceme.message.view.viewholder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.imageloader.FaceImageView;

import vchat.common.im.bean.DisplayConversation;
import vchat.common.manager.UnreplyManager;
import vchat.faceme.message.R;

/**
 * The "unreplied" row: how many conversations wait for a reply; it opens the unreplied list.
 */
public class UnreplyConversationProvider extends NormalConversationProvider {

    @Override
    public int viewType() {
        return 6;
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayConversation item, int position) {
        setItemBackground(helper);
        helper.getView(R.id.iv_state).setVisibility(View.GONE);
        helper.setVisible(R.id.tv_box_name, false);
        helper.setVisible(R.id.box_name_tag, false);
        FaceImageView avatar = helper.getView(R.id.iv_avatar);
        avatar.asCircle();
        avatar.loadImageResource(R.mipmap.message_unreply_icon);
        helper.setText(R.id.tv_nickname, mContext.getString(R.string.message_unreply_title));
        // The count is read when the row binds, so the line changes only when the row is rebound;
        // the item's own fields are not used.
        int count = UnreplyManager.Companion.getInstanceLazy().getConversations().size();
        helper.setText(R.id.tv_content, mContext.getString(R.string.message_unreply_count, count));
        // The time is cleared so a recycled row shows no leftover time.
        helper.setText(R.id.tv_time, "");
        helper.setVisible(R.id.unread_tv, false);
    }
}
