/*
 * Binds an image message into the video item layout, choosing the sender or receiver half by
 * message direction. bindPicture does the shared binding and returns the picture view;
 * GifItemProvider reuses it. convert adds the tap and long-press handlers on top.
 */
package vchat.faceme.message.provider;

import android.net.Uri;
import android.view.Gravity;

import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.greendao.im.base.BaseMediaMessageBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.widget.ProcessImageView;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMediaMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;
import vchat.faceme.message.widget.ConversationActionPopupWindow;

/**
 * 图片消息cell: the picture on the sender's side; tap opens the gallery, long press offers delete.
 */
public class ImageItemProvider extends BaseMediaMessageItemProvider {

    /**
     * The adapter serves both as owner and as data-get listener, which the long-press handler
     * notifies.
     */
    public ImageItemProvider(ConversationAdapter conversationAdapter) {
        this.mAdapter = conversationAdapter;
        setDataGetListener(mAdapter);
    }

    @Override
    public int layout() {
        // Reuses the video item layout, which holds both the sender and the receiver picture views
        // toggled in bindPicture.
        return R.layout.message_item_message_detail_video;
    }

    @Override
    public int viewType() {
        return ConversationAdapter.IMAGE;
    }

    @Override
    public void convert(BaseViewHolder holder, DisplayMessage message, int position) {
        ProcessImageView imageView = bindPicture(holder, message, position);
        boolean receive = message.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE;
        // A tap opens the player for this message, passing false as its flag.
        imageView.setOnClickListener(v -> navigateToPlayer(message, false));
        imageView.setOnLongClickListener(v -> {
            // The listener is notified, when one is set, before the menu is built.
            if (mDataGetListener != null) {
                mDataGetListener.itemHandledClick();
            }
            // The shared action list is cleared on each press, so the menu holds DELETE alone
            // rather than piling up entries.
            mActionNames.clear();
            mActionNames.add(DELETE);
            // The popup aligns to the start edge for received messages and the end edge for sent
            // ones. Picking an entry runs doPopAction with that entry's name, the holder, message,
            // position and 2.
            mPopupWindow = new ConversationActionPopupWindow(mContext, mActionNames, receive ? Gravity.START : Gravity.END)
                    .show(imageView, 0, pos -> doPopAction(mActionNames.get(pos), holder, message, position, 2));
            // Clearing the field on dismiss drops the reference to the closed popup, so the next
            // long press builds a fresh one.
            mPopupWindow.setOnDismissListener(() -> mPopupWindow = null);
            // Returning true consumes the long press, so the tap listener does not fire as well.
            return true;
        });
    }

    /** The picture on the sender's or the receiver's side, as the image and the GIF cells show it. */
    protected ProcessImageView bindPicture(BaseViewHolder holder, DisplayMessage message, int position) {
        // The base media binding runs before the padding, time, avatar and state bindings.
        super.convert(holder, message, position);
        bindPadding(holder, message, position);
        bindTime(holder, message, position);
        bindAvatar(holder, message, position);
        bindState(holder, message);
        boolean receive = message.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE;
        // Sender views show exactly when the message is not received, and receiver views exactly
        // when it is.
        holder.setGone(R.id.layout_sender, !receive);
        holder.setVisible(R.id.iv_send, !receive);
        holder.setVisible(R.id.layout_receiver, receive);
        holder.setVisible(R.id.iv_receive, receive);
        ProcessImageView imageView = holder.getView(receive ? R.id.iv_receive : R.id.iv_send);
        // The cast requires this cell's content to be a BaseMediaMessageBean.
        BaseMediaMessageBean picture = (BaseMediaMessageBean) message.getContent();
        // The media URL wins, and the local uri is the fallback. For example, a picture with a
        // null media URL shows from its uri.
        Uri uri = picture.getMediaUrl() != null ? picture.getMediaUrl() : picture.uri;
        // When both are null an empty string is passed, so toString is never called on null.
        imageView.getIvContent().setImageUrl(uri == null ? "" : uri.toString());
        return imageView;
    }
}
