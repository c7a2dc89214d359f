/*
 * Shows a user notice in the shared tips layout. The text is the ImUserNtfBean's data, and both
 * the video-call button and the like mark are off. Padding and time are then bound as in the other
 * tip cells.
 */
package vchat.faceme.message.provider;

import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.greendao.im.ImUserNtfBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;

/**
 * A user notice sent into the chat: its text as a tip line.
 */
public class UserNtfItemProvider extends BaseMessageItemProvider {

    public UserNtfItemProvider(ConversationAdapter adapter) {
        this.mAdapter = adapter;
        setDataGetListener(mAdapter);
    }

    @Override
    public int layout() {
        return R.layout.message_item_tips;
    }

    @Override
    public int viewType() {
        return ConversationAdapter.USER_NTF;
    }

    @Override
    public void convert(BaseViewHolder holder, DisplayMessage message, int position) {
        // The message content must be an ImUserNtfBean, or this cast throws ClassCastException.
        ImUserNtfBean notice = (ImUserNtfBean) message.getContent();
        holder.setText(R.id.tip_content, notice.data);
        // Both toggles are set explicitly because the tips layout is shared with the like and
        // unknown cells, and a recycled view keeps whatever they last set.
        holder.setGone(R.id.video_call_btn, false);
        holder.setGone(R.id.label_like, false);
        bindPadding(holder, message, position);
        bindTime(holder, message, position);
    }
}
