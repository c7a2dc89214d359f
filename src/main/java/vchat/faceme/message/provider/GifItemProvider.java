package vchat.faceme.message.provider;

import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.im.bean.DisplayMessage;
import vchat.faceme.message.view.adapter.ConversationAdapter;

/**
 * GIF and PNG sticker cell (ConversationAdapter.GIF, ConversationAdapter.STICKER_PNG): the picture
 * on the sender's side, as an image cell shows it.
 */
public class GifItemProvider extends ImageItemProvider {

    private final int viewType;

    public GifItemProvider(ConversationAdapter conversationAdapter, int viewType) {
        super(conversationAdapter);
        this.viewType = viewType;
    }

    @Override
    public int viewType() {
        return viewType;
    }

    @Override
    public void convert(BaseViewHolder holder, DisplayMessage message, int position) {
        bindPicture(holder, message, position);
    }
}
