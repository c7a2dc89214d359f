/*
 * Renders VIP messages as one of two card kinds on the sending or receiving side: an invite card,
 * or a card showing vip_time. convert runs the shared base binding, then bindContent. bindContent
 * hides all four card views, shows the layout for the message's direction and reveals the card
 * matching vip_type. Only the received invite card is clickable; it opens the VIP recharge page
 * for the message's user through LocalH5Provider. On the sending side, the status icon resends the
 * message while connected.
 */
package vchat.faceme.message.provider;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.greendao.im.ImVipBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.manager.LocalH5Provider;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMediaMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;

public class VipItemProvider extends BaseMediaMessageItemProvider {

    public VipItemProvider(ConversationAdapter conversationAdapter) {
        this.mAdapter = conversationAdapter;
        setDataGetListener(mAdapter);
    }

    protected void bindContent(BaseViewHolder baseViewHolder, DisplayMessage baseMessage, int i) {
        ImVipBean vipBean = (ImVipBean) baseMessage.getContent();
        // Each branch first sets all four card views to gone, so a recycled row that last showed
        // another type or side starts blank. A vip_type other than VIP_INVITE or VIP_SEND leaves
        // both cards on that side hidden.
        if (baseMessage.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE) {
            baseViewHolder.setGone(R.id.layout_sender, false);
            baseViewHolder.setGone(R.id.send_invite_vip_card, false);
            baseViewHolder.setGone(R.id.send_vip_card, false);
            baseViewHolder.setGone(R.id.layout_receiver, true);
            baseViewHolder.setGone(R.id.receive_invite_vip_card, false);
            baseViewHolder.setGone(R.id.receive_vip_card, false);
            if (vipBean.vip_type == ImVipBean.VipType.VIP_INVITE) {
                baseViewHolder.setGone(R.id.receive_invite_vip_card, true);
                ((ConstraintLayout) baseViewHolder.getView(R.id.receive_invite_vip_card)).setOnClickListener(view -> {
                    // Without user info the tap does nothing. Otherwise the recharge page opens
                    // with the message user's id as a string, and the other two arguments are left
                    // empty.
                    if (baseMessage.getUserInfo() != null) {
                        LocalH5Provider.getInstance().openVipRecharge(mContext,
                                "", String.valueOf(baseMessage.getUserInfo().getUserId()), "");
                    }
                });
            } else if (vipBean.vip_type == ImVipBean.VipType.VIP_SEND) {
                baseViewHolder.setGone(R.id.receive_vip_card, true);
                AppCompatTextView textView = (AppCompatTextView) baseViewHolder.getView(R.id.receive_vip_name);
                // vip_time is shown as it arrives, with no formatting.
                textView.setText(vipBean.vip_time);
            }
        } else {
            baseViewHolder.setGone(R.id.layout_receiver, false);
            baseViewHolder.setGone(R.id.receive_invite_vip_card, false);
            baseViewHolder.setGone(R.id.receive_vip_card, false);
            baseViewHolder.setGone(R.id.layout_sender, true);
            baseViewHolder.setGone(R.id.send_invite_vip_card, false);
            baseViewHolder.setGone(R.id.send_vip_card, false);
            if (vipBean.vip_type == ImVipBean.VipType.VIP_INVITE) {
                baseViewHolder.setGone(R.id.send_invite_vip_card, true);
            } else if (vipBean.vip_type == ImVipBean.VipType.VIP_SEND) {
                baseViewHolder.setGone(R.id.send_vip_card, true);
                AppCompatTextView textView = (AppCompatTextView) baseViewHolder.getView(R.id.send_vip_name);
                textView.setText(vipBean.vip_time);
            }
            // Retry is offered only for outgoing cards, and a tap does nothing while there is no
            // network connection.
            baseViewHolder.setOnClickListener(R.id.send_state, view -> {
                if (!NetworkUtils.isConnected()) return;
                reSendMessage(baseViewHolder, baseMessage, i, null);
            });
        }
    }

    @Override
    public void addTransmit(DisplayMessage baseMessage) {
        // VIP cards are not transmitted; the status is only read
        baseMessage.getSentStatus();
        DisplayMessage.DisplaySentStatus status = DisplayMessage.DisplaySentStatus.SENT;
    }

    @Override
    public int layout() {
        return R.layout.message_item_message_detail_vip;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DisplayMessage baseMessage, int i) {
        super.convert(baseViewHolder, baseMessage, i);
        bindPadding(baseViewHolder, baseMessage, i);
        bindTime(baseViewHolder, baseMessage, i);
        bindAvatar(baseViewHolder, baseMessage, i);
        bindContent(baseViewHolder, baseMessage, i);
        bindState(baseViewHolder, baseMessage);
    }

    @Override
    public int viewType() {
        return 138;
    }
}
