/*
 * Forwards a tap on a received voice bubble to VoiceItemProvider.onReceiveVoiceClick. It passes on
 * the message, row holder, voice content and position captured when the row was bound, plus the
 * tapped view.
 */
package vchat.faceme.message.provider;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.greendao.im.base.BaseVoiceMessageBean;
import vchat.common.im.bean.DisplayMessage;

public final class ReceiveClickListener implements View.OnClickListener {
    public final VoiceItemProvider         provider;
    public final DisplayMessage         message;
    public final BaseViewHolder helper;
    public final BaseVoiceMessageBean          bean;
    public final int                            position;

    /**
     * Values are fixed at bind time. bindContent creates a new listener on every bind instead of
     * updating an old one.
     */
    public ReceiveClickListener(VoiceItemProvider provider, DisplayMessage message, BaseViewHolder helper, BaseVoiceMessageBean bean, int position) {
        super();
        this.provider = provider;
        this.message = message;
        this.helper = helper;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        provider.onReceiveVoiceClick(message, helper, bean, position, v);
    }
}
