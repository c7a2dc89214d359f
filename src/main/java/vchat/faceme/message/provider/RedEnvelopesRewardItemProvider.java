/*
 * Renders a red-envelope reward message in the conversation list. For each such DisplayMessage,
 * convert runs the base binding, puts the reward text into the reward_content view and then binds
 * the timestamp.
 */
package vchat.faceme.message.provider;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.greendao.im.ImRedEnvelopesRewardBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;

public class RedEnvelopesRewardItemProvider extends BaseMessageItemProvider {


    public RedEnvelopesRewardItemProvider(ConversationAdapter mAdapter) {
        super();
        // The same adapter is stored and passed to setDataGetListener, so this provider must be
        // built with a ConversationAdapter.
        this.mAdapter = mAdapter;
        setDataGetListener((ConversationAdapter) mAdapter);
    }


    @Override
    public int viewType() {
        return 136;
    }

    @Override
    public int layout() {
        return R.layout.message_item_red_enveloper_reward;
    }


    @Override
    public void convert(BaseViewHolder helper, DisplayMessage data, int position) {
        super.convert(helper, data, position);
        //绑定文字内容
        bindContent(helper, data);
        //绑定时间戳
        bindTime(helper, data, position);
    }


    /**
     * 绑定文字内容
     */
    private void bindContent(BaseViewHolder baseViewHolder, DisplayMessage data) {
        TextView rewardContentTv = baseViewHolder.getView(R.id.reward_content);
        // Row views are reused, so any listener left from an earlier binding is cleared and the
        // reward text stays unclickable.
        rewardContentTv.setOnClickListener(null);
        // The cast assumes every message routed here has ImRedEnvelopesRewardBean content; any
        // other content throws ClassCastException.
        ImRedEnvelopesRewardBean rewardBean = (ImRedEnvelopesRewardBean) data.getContent();
        rewardContentTv.setText(rewardBean.red_envelopes_reward_content);
    }





}
