/*
 * Renders the chat row of view type 135 that tells the user about a diamond-spending reward for
 * private messages. The base class binds the row first, and then the content bean chooses one of
 * two variants. The paid variant hides both recharge prompts and shows only the consumed diamond
 * amount. The unpaid variant shows the prompts and adds the number of bonus messages to the text.
 * Tapping the recharge prompt opens the diamond recharge dialog and records an analytics event.
 */
package vchat.faceme.message.provider;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.analytics.Analytics;
import vchat.common.greendao.im.ImBonusDiamondTipBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.manager.LocalH5Provider;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;

/**
 * desc   : 活动-消耗钻领取私信奖励提示Provider
 */
public class BonusDiamondTipsProvider extends BaseMessageItemProvider {

    public BonusDiamondTipsProvider(ConversationAdapter mAdapter) {
        this.mAdapter = mAdapter;
        setDataGetListener(mAdapter);
    }

    @Override
    public int viewType() {
        return 135;
    }

    @Override
    public int layout() {
        return R.layout.message_item_bonus_diamond_tips;
    }

    @Override
    public void convert(BaseViewHolder holder, DisplayMessage message, int position) {
        super.convert(holder, message, position);
        bindContent(holder, message);
    }

    private void bindContent(BaseViewHolder holder, DisplayMessage message) {
        // The cast assumes every message routed to view type 135 carries an ImBonusDiamondTipBean;
        // any other content type throws ClassCastException here.
        ImBonusDiamondTipBean content = (ImBonusDiamondTipBean) message.getContent();
        holder.getView(R.id.tv_consume_diamond_tips);
        if (content.getIsPaid()) {
            holder.getView(R.id.tv_recharge_chat).setVisibility(View.GONE);
            holder.getView(R.id.tv_click_to_recharge).setVisibility(View.GONE);
            holder.setText(R.id.tv_consume_diamond_tips, mContext.getString(R.string.normal_msg_consume_diamond_paid_tips, content.consume_diamond));
        } else {
            holder.getView(R.id.tv_recharge_chat).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_click_to_recharge).setVisibility(View.VISIBLE);

            holder.setText(R.id.tv_consume_diamond_tips, mContext.getString(R.string.normal_msg_consume_diamond_tips, content.consume_diamond, content.bonus_msg_num));
        }

        // The listener is attached in both branches. In the paid variant the button is GONE, and a
        // GONE view receives no taps.
        holder.getView(R.id.tv_click_to_recharge).setOnClickListener(v -> {
            LocalH5Provider.getInstance().showRechargeDiamondsDialog(mContext, "", "?from=48", "recharge");
            Analytics.getInstance().trackEvent("recharge_im_click");
        });
    }
}
