/*
 * Renders gift messages (view type 131) as an image bubble with the gift name, built on the media
 * provider base. convert runs the base binding and then binds padding, time, avatar, content and
 * send state. Finally it passes the gift price times 24, as a string, to checkProfitFromReply.
 * bindContent shows the sender or receiver layout by direction and loads the gift image. A long
 * press on the image opens a popup whose only action is delete. On the send side, tapping
 * send_state resends the message while the network is connected. The popup is kept in mPopupWindow
 * until it is dismissed.
 */
package vchat.faceme.message.provider;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.LogUtil;

import vchat.common.greendao.im.ImGiftBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.widget.ProcessImageView;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMediaMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;
import vchat.faceme.message.widget.ConversationActionPopupWindow;

/**
 * 送礼cell
 */

public class GiftItemProvider extends BaseMediaMessageItemProvider {

    public GiftItemProvider(ConversationAdapter mAdapter) {
        this.mAdapter = mAdapter;
        setDataGetListener(mAdapter);
    }

    @Override
    public int viewType() {
        return 131;
    }

    @Override
    public void addTransmit(DisplayMessage message) {
        if (message.getSentStatus() == DisplayMessage.DisplaySentStatus.SENT) {
        }
    }

    protected void bindContent(final BaseViewHolder holder, final DisplayMessage message, final int position) {
        ImGiftBean innerMessage = (ImGiftBean) message.getContent();
        Uri resUri = null;

        // Direction decides which half of the layout is shown. The other half is hidden so that a
        // recycled row does not show both halves.
        if (message.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE) {
            //收到礼物消息

            holder.setGone(R.id.layout_sender, false);
            holder.setVisible(R.id.iv_send, false);

            ProcessImageView mImageView = holder.getView(R.id.iv_receive);

            holder.setGone(R.id.layout_receiver, true);
            holder.setVisible(R.id.iv_receive, true);
            TextView tv_receive_gift_name = holder.getView(R.id.receive_gift_name);


            // The long press first notifies the listener through itemHandledClick and then opens
            // the popup. Returning true consumes the event, so no ordinary click follows.
            mImageView.setOnLongClickListener(v -> {
                if(mDataGetListener != null) {
                    mDataGetListener.itemHandledClick();
                }
                doActionReceive(holder, message, position);
                return true;
            });


            tv_receive_gift_name.setText(innerMessage.giftName);
            // Received gifts prefer the remote media URL and fall back to uri. A null result
            // leaves only the overlay color.
            resUri = innerMessage.getMediaUrl() == null ? innerMessage.uri : innerMessage.getMediaUrl();
            LogUtil.d("GiftItemProvider", "bindContent()接受消息 position== " + position + " resUri== " + (resUri != null ? resUri.getPath() : null));
            FaceImageView imageView = mImageView.getIvContent();
            // The color shows while the URI loads, or when the URI is null.
            imageView.setOverlayDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.common_color_bg_light)));
            imageView.setImageUri(resUri);
        } else {
            //发送礼物消息

            holder.setGone(R.id.layout_sender, true);
            holder.setVisible(R.id.iv_send, true);
            holder.setGone(R.id.layout_receiver, false);
            holder.setVisible(R.id.iv_receive, false);

            ProcessImageView mImageView = holder.getView(R.id.iv_send);
            TextView tv_send_gift_name = holder.getView(R.id.send_gift_name);


            // Sent gifts prefer the local path and fall back to uri when no local copy is
            // recorded.
            resUri = innerMessage.getLocalPath() == null ? innerMessage.uri : innerMessage.getLocalPath();
            LogUtil.d("GiftItemProvider", "bindContent()发送消息 position== " + position + " resUri== " + (resUri != null ? resUri.getPath() : null));

            tv_send_gift_name.setText(innerMessage.giftName);
            FaceImageView imageView = mImageView.getIvContent();
            imageView.setOverlayDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.common_color_bg_light)));
            imageView.setImageUri(resUri);
            mImageView.setOnLongClickListener(v -> {
                if(mDataGetListener != null) {
                    mDataGetListener.itemHandledClick();
                }
                doActionSend(holder, message, position);
                return true;
            });

            //重发状态view
            holder.setOnClickListener(R.id.send_state, v -> {
                // When offline, the tap does nothing and gives the user no feedback.
                if (!NetworkUtils.isConnected()) {
                    return;
                }
                reSendMessage(holder, message, position, null);
            });
        }
    }

    @Override
    public void convert(BaseViewHolder holder, DisplayMessage message, int position) {
        super.convert(holder, message, position);
        bindPadding(holder, message, position);
        bindTime(holder, message, position);
        bindAvatar(holder, message, position);
        bindContent(holder, message, position);

        bindState(holder, message);
        // The profit value is the price multiplied by 24 and turned into text. For example, a
        // price of 10 passes "240".
        checkProfitFromReply(holder, message, String.valueOf(((ImGiftBean) message.getContent()).price * 24));
    }

    @Override
    public int layout() {
        return R.layout.message_item_message_detail_gift;
    }

    /**
     * 长按事件 - 收到的消息
     */
    protected void doActionReceive(final BaseViewHolder holder, final DisplayMessage message, final int position) {
        // mActionNames is reused across popups, so it is cleared before being rebuilt with the
        // single DELETE entry.
        mActionNames.clear();

        mActionNames.add(DELETE);

        // The popup is anchored to the received image with START gravity. The tapped index is
        // mapped back through mActionNames to its action name.
        mPopupWindow = new ConversationActionPopupWindow(mContext, mActionNames, Gravity.START)
                .show(holder.getView(R.id.iv_receive), 0, position1 -> doPopAction(mActionNames.get(position1), holder, message, position, 1));
        // Dropping the reference on dismiss keeps mPopupWindow null whenever no popup is showing.
        mPopupWindow.setOnDismissListener(() -> mPopupWindow = null);
    }

    /**
     * 长按事件 - 发出的消息
     */
    protected void doActionSend(final BaseViewHolder holder, final DisplayMessage message, final int position) {
        mActionNames.clear();

        mActionNames.add(DELETE);


        // This is the same popup as on the receive side, but anchored to the sent image with END
        // gravity.
        mPopupWindow = new ConversationActionPopupWindow(mContext, mActionNames, Gravity.END)
                .show(holder.getView(R.id.iv_send), 0, position1 -> doPopAction(mActionNames.get(position1), holder, message, position, 1));
        mPopupWindow.setOnDismissListener(() -> mPopupWindow = null);
    }


}
