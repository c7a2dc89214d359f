/*
 * Renders a withdrawn or deleted message (view type 15) as a one-line notice, followed by the
 * shared padding and time bindings. In private conversations the notice reads as deleted offending
 * content, whichever side sent the message. The adaptText helper measures text with the view's
 * Paint and shortens it to fit the screen width after a fixed prefix.
 */
package vchat.faceme.message.provider;

import android.graphics.Paint;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.utils.LogUtil;

import vchat.common.constant.Values;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.util.DisplayUtil;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;

/**
 * 撤回消息cell
 */

public class CacelItemProvider extends BaseMessageItemProvider {

    public CacelItemProvider(ConversationAdapter mAdapter) {
        this.mAdapter = mAdapter;
        setDataGetListener(mAdapter);
    }

    @Override
    public int layout() {
        return R.layout.message_item_message_detail_cancel;
    }

    @Override
    public void convert(BaseViewHolder holder, DisplayMessage message, int position) {
        LogUtil.i("kevin_conversation","cancel item convert");
        // Only private conversations set tv_content here. For any other conversation type, the
        // text is left as the layout or a recycled row last set it.
        if(mDataGetListener.getConversationType() == Values.PRIVATE_CONVERSATION_TYPE){
            if(message.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE){
                holder.setText(R.id.tv_content, StringUtils.getString(R.string.text_offending_content_deleted));
            }else {
                holder.setText(R.id.tv_content, StringUtils.getString(R.string.text_offending_content_deleted));
            }
        }
        bindPadding(holder, message, position);
        bindTime(holder, message, position);
    }

    @Override
    public int viewType() {
        return 15;
    }

    /**
     * Starts from the width of the recall prefix string and adds the width of each character until
     * the total reaches maxWidth. If the whole content fits, it is returned unchanged, and empty
     * content returns at once because the loop never runs. Otherwise the text is cut five
     * characters before the overflow point and "..." is appended. For example, overflow at index
     * 20 returns the first 15 characters plus "...". An overflow at index 5 or lower returns the
     * content uncut.
     */
    private String adaptText(final TextView textView, final String content) {
        Paint paint = textView.getPaint();
        // The usable width is the screen width minus a 16dp margin on each side. A zero or
        // negative result skips measuring.
        float maxWidth = DisplayUtil.getScreenWidth(textView.getContext()) - DisplayUtil.dip2px(textView.getContext(), 16.0F) * 2;
        if (maxWidth <= 0f)
            return content;
        String ckey = StringUtils.getString(R.string.message_recall_message);
        float len = paint.measureText(ckey);
        int index = 0;
        for (; index != content.length(); index++) {
            String tmp = String.valueOf(content.charAt(index));
            len += paint.measureText(tmp);
            if (len >= maxWidth) {
                break;
            }
        }
        // the whole text fits, nothing to cut
        if (index == content.length()) {
            index = 0;
        }
        // The subtraction leaves room for the ellipsis. An index of 0 means either that everything
        // fit or that the very first character overflowed, and both cases keep the full text.
        if (index != 0 && (index = index - 5) > 0) {
            return content.substring(0, index) + "...";
        }
        return content;
    }
}
