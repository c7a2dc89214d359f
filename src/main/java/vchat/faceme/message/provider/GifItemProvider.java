package vchat.faceme.message.provider;

import android.net.Uri;

import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.greendao.im.base.BaseMediaMessageBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.widget.ProcessImageView;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMediaMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;

/**
 * GIF and PNG sticker cell (ConversationAdapter.GIF, ConversationAdapter.STICKER_PNG): the picture
 * on the sender's side, as an image cell shows it.
 */
public class GifItemProvider extends BaseMediaMessageItemProvider {

    private final int viewType;

    public GifItemProvider(ConversationAdapter conversationAdapter, int viewType) {
        this.mAdapter = conversationAdapter;
        this.viewType = viewType;
        setDataGetListener(mAdapter);
    }

    @Override
    public int layout() {
        return R.layout.message_item_message_detail_video;
    }

    @Override
    public int viewType() {
        return viewType;
    }

    @Override
    public void convert(BaseViewHolder holder, DisplayMessage message, int position) {
        super.convert(holder, message, position);
        bindPadding(holder, message, position);
        bindTime(holder, message, position);
        bindAvatar(holder, message, position);
        bindState(holder, message);
        boolean receive = message.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE;
        holder.setGone(R.id.layout_sender, !receive);
        holder.setVisible(R.id.iv_send, !receive);
        holder.setVisible(R.id.layout_receiver, receive);
        holder.setVisible(R.id.iv_receive, receive);
        ProcessImageView imageView = holder.getView(receive ? R.id.iv_receive : R.id.iv_send);
        BaseMediaMessageBean picture = (BaseMediaMessageBean) message.getContent();
        Uri uri = picture.getMediaUrl() != null ? picture.getMediaUrl() : picture.uri;
        imageView.getIvContent().setImageUrl(uri == null ? "" : uri.toString());
    }
}
