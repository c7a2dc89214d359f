/*
 * Shows a like notice in the shared tips layout. The text is the ImMatchLikeBean's content, the
 * like mark is on and the video-call button off. Padding and time follow, as in the other tip
 * cells.
 */
package vchat.faceme.message.provider;

import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.greendao.im.ImMatchLikeBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;

/**
 * "Likes you" notice in the chat: a tip line with the like mark.
 */
public class UserLikeItemProvider extends BaseMessageItemProvider {

    public UserLikeItemProvider(ConversationAdapter adapter) {
        this.mAdapter = adapter;
        setDataGetListener(mAdapter);
    }

    @Override
    public int layout() {
        return R.layout.message_item_tips;
    }

    @Override
    public int viewType() {
        return ConversationAdapter.USER_LIKE;
    }

    @Override
    public void convert(BaseViewHolder holder, DisplayMessage message, int position) {
        // The message content must be an ImMatchLikeBean, or this cast throws ClassCastException.
        ImMatchLikeBean like = (ImMatchLikeBean) message.getContent();
        holder.setText(R.id.tip_content, like.content);
        holder.setGone(R.id.video_call_btn, false);
        // Only this cell sets label_like true. The unknown and notice cells set it false on the
        // same layout, so a recycled view never carries the mark into their rows.
        holder.setGone(R.id.label_like, true);
        bindPadding(holder, message, position);
        bindTime(holder, message, position);
    }
}
