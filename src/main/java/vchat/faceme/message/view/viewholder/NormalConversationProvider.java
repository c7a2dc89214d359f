/*
 * Draws a plain conversation row. convert sets the background, the pinned state as the selected
 * flag, the online dot, and the avatar and name, using a placeholder icon and the target id when
 * no user is loaded. It then sets the time, the unread badge and the content line. setContent
 * prefers a saved draft from CommonConstants.draftMap; otherwise it shows a text message's own
 * words or a label for the kind of message. Subclasses reuse the layout and these helpers.
 */
package vchat.faceme.message.view.viewholder;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.kevin.core.imageloader.FaceImageView;

import vchat.common.constant.CommonConstants;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImGifBean;
import vchat.common.greendao.im.ImGiftBean;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImStickerPngBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.greendao.im.ImVideoBean;
import vchat.common.greendao.im.ImVipBean;
import vchat.common.greendao.im.base.BaseVoiceMessageBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.util.DateTimeUtily;
import vchat.faceme.message.R;

/**
 * A plain conversation row: the other user's avatar and name, the time and a line for the latest
 * message (or the unsent draft), with the unread count.
 */
public class NormalConversationProvider extends BaseItemProvider<DisplayConversation, BaseViewHolder> {

    @Override
    public int layout() {
        return R.layout.item_message_list;
    }

    @Override
    public int viewType() {
        // View type 0 marks the plain row; the subclasses shown use 2, 4 and 6.
        return 0;
    }

    void setItemBackground(BaseViewHolder helper) {
        helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_item_bg_selector));
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayConversation item, int position) {
        setItemBackground(helper);
        // Pinned conversations are marked selected, which the selector background can draw
        // differently.
        helper.itemView.setSelected(item.isTop());
        // 在线 while the other user is online (status 2, as the server's batch answer fills it)
        helper.getView(R.id.iv_state).setVisibility(item.getUserOnlineStatus() == 2 ? View.VISIBLE : View.GONE);
        // Rows are recycled, so the box name and tag are hidden explicitly on every bind.
        helper.setVisible(R.id.tv_box_name, false);
        helper.setVisible(R.id.box_name_tag, false);

        FaceImageView avatar = helper.getView(R.id.iv_avatar);
        avatar.asCircle();
        UserBase user = item.getConversationUser();
        if (user != null) {
            avatar.setImageUrl(user.getAvatar());
            helper.setText(R.id.tv_nickname, user.getShowRemarkName());
        } else {
            avatar.loadImageResource(R.mipmap.message_empty_icon);
            helper.setText(R.id.tv_nickname, item.getTargetId());
        }
        helper.setText(R.id.tv_time, DateTimeUtily.formatSmartTime(item.getSentTime()));
        bindUnReadMsgCount(helper, item);
        setContent(helper, item);
    }

    void bindUnReadMsgCount(BaseViewHolder helper, DisplayConversation item) {
        int count = item.getUnreadMessageCount();
        // The badge is hidden at zero or below and capped above 99; for example, 150 shows "99+"
        // and 42 shows "42".
        helper.setVisible(R.id.unread_tv, count > 0);
        helper.setText(R.id.unread_tv, count > 99 ? "99+" : String.valueOf(count));
    }

    void setContent(BaseViewHolder helper, DisplayConversation item) {
        // A non-empty draft for this target takes the place of the latest message and is shown
        // after the draft prefix.
        String draft = CommonConstants.draftMap.get(item.getTargetId());
        if (!TextUtils.isEmpty(draft)) {
            helper.setText(R.id.tv_content, mContext.getString(R.string.message_draft_prefix) + draft);
            return;
        }
        DisplayMessage message = item.getMessage();
        // No message, or content of a type not listed below, leaves the line empty instead of
        // keeping a recycled row's old text.
        Object content = message == null ? null : message.getContent();
        CharSequence text = "";
        // Text messages show their own words, while other kinds show a fixed label.
        if (content instanceof ImTextBean) {
            text = ((ImTextBean) content).content;
        } else if (content instanceof ImImageBean) {
            text = mContext.getString(R.string.message_digest_image);
        } else if (content instanceof BaseVoiceMessageBean) { // a voice, or one made from a text (VOICE_BY_TEXT)
            text = mContext.getString(R.string.message_digest_voice);
        } else if (content instanceof ImVideoBean) {
            text = mContext.getString(R.string.message_digest_video);
        } else if (content instanceof ImGiftBean) {
            text = mContext.getString(R.string.message_digest_gift);
        } else if (content instanceof ImCallMessageBean) {
            text = mContext.getString(R.string.message_digest_call);
        } else if (content instanceof ImVipBean) {
            text = mContext.getString(R.string.common_text_bracket_vip_invite);
        } else if (content instanceof ImGifBean || content instanceof ImStickerPngBean) {
            text = mContext.getString(R.string.message_digest_sticker);
        }
        helper.setText(R.id.tv_content, text);
    }
}
