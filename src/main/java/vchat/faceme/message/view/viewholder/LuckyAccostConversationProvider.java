/*
 * Binds the row for lucky-accost conversations in the conversation list. convert casts the item to
 * LuckyAccostConversation, so any item routed here by view type 5 must be that subclass. The row
 * shows a fixed title, a rounded image and an optional time. For attestation conversations, and
 * only while the shared LuckyAccostManager holds conversations, the content is a rolling broadcast
 * view. That view is fed from the manager's pending list or, when none are pending, from its first
 * conversation; otherwise the content is plain text.
 */
package vchat.faceme.message.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.DensityUtil;

import java.util.ArrayList;

import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.LuckyAccostConversation;
import vchat.common.manager.LuckyAccostManager;
import vchat.common.widget.LuckyAccostBroadCastView;
import vchat.faceme.message.R;

/**
 * 抽中搭讪会话
 */
public class LuckyAccostConversationProvider extends BaseItemProvider<DisplayConversation, BaseViewHolder> {

    @Override
    public int layout() {
        return R.layout.item_lucky_accost_conversation;
    }

    @Override
    public int viewType() {
        return 5;
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayConversation item, int position) {
        LuckyAccostConversation conversation = (LuckyAccostConversation) item;
        helper.setText(R.id.tv_nickname, mContext.getResources().getString(R.string.conversation_lucky_accost));
        FaceImageView ivLuckyAccAvatar = (FaceImageView) helper.getView(R.id.iv_avatar);
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        LuckyAccostBroadCastView luckyAccostBroadCastView = (LuckyAccostBroadCastView) helper.getView(R.id.lucky_accost_broadcast_view);
        ivLuckyAccAvatar.setImageResource(conversation.getLuckyAccostImage());
        // Corners are 4 dp converted to pixels for the device density, for example 12 px at
        // density 3.
        ivLuckyAccAvatar.asRoundRect(DensityUtil.dp2px(mContext, 4.0F));
        // A null or empty time string hides the time view rather than leaving an empty gap.
        if (TextUtils.isEmpty(conversation.getLuckyAccostTime())) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(conversation.getLuckyAccostTime());
        }

        // Non-attestation conversations show plain text and hide the broadcast view.
        if (!conversation.isAttestation()) {
            tvContent.setVisibility(View.VISIBLE);
            luckyAccostBroadCastView.setVisibility(View.GONE);
            tvContent.setText(conversation.getConversationContent());

        } else {
            // The broadcast view is used only when the manager has at least one conversation;
            // otherwise this falls back to the same plain-text layout as above.
            if (LuckyAccostManager.Companion.getInstanceLazy().getConversations().size() > 0) {
                tvContent.setVisibility(View.GONE);
                luckyAccostBroadCastView.setVisibility(View.VISIBLE);
                luckyAccostBroadCastView.setRollContent(conversation.getConversationContent());
                // Pending conversations take priority and are appended to the roll; only when none
                // are pending is the roll seeded with the manager's first conversation alone.
                if (LuckyAccostManager.Companion.getInstanceLazy().getPendingConversations().size() > 0) {
                    luckyAccostBroadCastView.appendConversations(LuckyAccostManager.Companion.getInstanceLazy().getPendingConversations());
                } else {
                    ArrayList<DisplayConversation> firstConversations = new ArrayList<>();
                    // get(0) is reached only after the size check above, so the list is non-empty
                    // here.
                    firstConversations.add((DisplayConversation) LuckyAccostManager.Companion.getInstanceLazy().getConversations().get(0));
                    luckyAccostBroadCastView.setFirstData(firstConversations);
                }

            } else {
                tvContent.setVisibility(View.VISIBLE);
                luckyAccostBroadCastView.setVisibility(View.GONE);
                tvContent.setText(conversation.getConversationContent());
            }

        }

    }
}
