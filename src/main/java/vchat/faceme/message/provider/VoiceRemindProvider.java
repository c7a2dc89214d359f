/*
 * Shows a voice message with a tip line and an accept button, reusing all voice binding and
 * playback from VoiceItemProvider. After the inherited bind, convert writes the tip from the
 * message extra, a plain duration label and the button state. Accepting posts a random greeting
 * through EventBus and stores a MessageExtra of type 1. isAccepted reads that extra on later binds
 * to keep the button hidden.
 */
package vchat.faceme.message.provider;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.utils.GsonUtil;

import io.rong.imlib.RongIMClient;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.analytics.Analytics;
import vchat.common.entity.ChatTag;
import vchat.common.event.ConversationMsgEvent;
import vchat.common.greendao.im.MessageExtra;
import vchat.common.greendao.im.base.BaseVoiceMessageBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.manager.ConfigManager;
import vchat.common.util.StringUtil;
import vchat.faceme.message.R;
import vchat.faceme.message.view.adapter.ConversationAdapter;

public class VoiceRemindProvider extends VoiceItemProvider {


    public VoiceRemindProvider(ConversationAdapter adapter) {
        super(adapter);
    }

    @Override
    public int layout() {
        return R.layout.item_message_voice_remind;
    }

    @Override
    public int viewType() {
        return 5;
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayMessage data, int position) {
        super.convert(helper, data, position);
        BaseVoiceMessageBean content = (BaseVoiceMessageBean) data.getContent();
        helper.setText(R.id.tv_content, getContent(content.extra));
        // Overwrites the space-padded text written by bindContent, so a 12-second message shows
        // 12''.
        helper.setText(R.id.tv_content_receive, content.duration + "''");
        initData(helper, isAccepted(data));
        helper.getView(R.id.tv_accept).setOnClickListener(view -> {
            Analytics.getInstance().trackEvent("311");
            sendHelloMsg();
            // The button is hidden at once. The extra is stored on the message and through
            // RongIMClient, so it stays hidden after a rebind.
            initData(helper, true);
            MessageExtra messageExtra = new MessageExtra(1, "");
            data.setMessageExtra(messageExtra);
            RongIMClient.getInstance().setMessageExtra(data.getMessageId(), GsonUtil.toJson(messageExtra), null);
        });
    }

    /**
     * Returns an empty string when extra is empty, is not valid JSON or has no "tips" key, because
     * getString throws JSONException for a missing key.
     */
    private String getContent(String extra) {
        String content = "";
        if (TextUtils.isEmpty(extra))
            return content;
        try {
            JSONObject obj = new JSONObject(extra);
            content = obj.getString("tips");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return content;
    }

    private void initData(BaseViewHolder helper, boolean isAccept) {
        helper.getView(R.id.tv_accept).setVisibility(isAccept ? View.GONE : View.VISIBLE);
    }

    /**
     * A message with no extra counts as not accepted.
     */
    private boolean isAccepted(DisplayMessage data) {
        boolean res = false;
        MessageExtra messageExtra = data.getMessageExtra();
        if (messageExtra != null)
            res = messageExtra.getType() == 1;
        return res;
    }


    /**
     * Every chat tag whose id equals the adapter's tag id posts one event with a random line from
     * its auto list. If chatTags is null or no tag matches, nothing is posted, and if several
     * match, several events are posted.
     */
    private void sendHelloMsg() {
        ConversationMsgEvent recommendEvent = new ConversationMsgEvent();
        List<ChatTag> chatTags = ConfigManager.getInstance().getConfigInfo().chatTags;
        if (chatTags != null) {
            for (int i = 0; i < chatTags.size(); i++) {
                if (chatTags.get(i).getId() == mAdapter.getTagId()) {
                    List<String> randomSayHiData = chatTags.get(i).getAuto_list();
                    int index = StringUtil.randomIndex(randomSayHiData.size());
                    recommendEvent.setContent(chatTags.get(i).getAuto_list().get(index));
                    EventBus.getDefault().post(recommendEvent);
                }
            }
        }
    }
}
