/*
 * Renders a message of the UNKNOWN view type in the shared tips layout. It shows a fixed string,
 * turns the video-call button and the like mark off, then binds padding and time as the other
 * cells do.
 */
package vchat.faceme.message.provider;

import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.im.bean.DisplayMessage;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;

/**
 * A message of a kind this version cannot show: a tip line saying so.
 */
public class UnknownItemProvider extends BaseMessageItemProvider {

    public UnknownItemProvider(ConversationAdapter adapter) {
        this.mAdapter = adapter;
        setDataGetListener(mAdapter);
    }

    @Override
    public int layout() {
        return R.layout.message_item_tips;
    }

    @Override
    public int viewType() {
        return ConversationAdapter.UNKNOWN;
    }

    @Override
    public void convert(BaseViewHolder holder, DisplayMessage message, int position) {
        // The text comes from a string resource, not the message, so no content cast is needed and
        // any content type is accepted.
        holder.setText(R.id.tip_content, R.string.message_unknown_type);
        // Both toggles are set on every bind because the tips layout is shared with the like and
        // notice cells, and recycled views keep earlier state.
        holder.setGone(R.id.video_call_btn, false);
        holder.setGone(R.id.label_like, false);
        bindPadding(holder, message, position);
        bindTime(holder, message, position);
    }
}
