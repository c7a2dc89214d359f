/*
 * Forwards a tap on a sent voice bubble to VoiceItemProvider.onSendVoiceClick. It passes on the
 * message, voice content, row holder and position captured at bind time, plus the tapped view.
 */
package vchat.faceme.message.provider;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.greendao.im.base.BaseVoiceMessageBean;
import vchat.common.im.bean.DisplayMessage;

public final class SendClickListener implements View.OnClickListener {
    public final VoiceItemProvider         provider;
    public final DisplayMessage         message;
    public final BaseVoiceMessageBean          bean;
    public final BaseViewHolder helper;
    public final int                            position;

    /**
     * The bean comes before the helper here, unlike ReceiveClickListener, to match the parameter
     * order of onSendVoiceClick.
     */
    public SendClickListener(VoiceItemProvider provider, DisplayMessage message, BaseVoiceMessageBean bean, BaseViewHolder helper, int position) {
        super();
        this.provider = provider;
        this.message = message;
        this.bean = bean;
        this.helper = helper;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        provider.onSendVoiceClick(message, bean, helper, position, v);
    }
}
