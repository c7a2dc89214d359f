/*
 * Draws the visitors entry, view type 4, with a fixed icon and the common_text_seen title. The
 * content line shows the total visitor count, and the badge shows the unread count.
 */
package vchat.faceme.message.view.viewholder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.imageloader.FaceImageView;

import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.VisitorsConversation;
import vchat.faceme.message.R;

/**
 * The visitors row: total visitors as the content line, the new ones as the unread count.
 */
public class VisitorsConversationProvider extends NormalConversationProvider {

    @Override
    public int viewType() {
        return 4;
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayConversation item, int position) {
        // The cast expects the adapter to give this view type only VisitorsConversation items; any
        // other item throws ClassCastException.
        VisitorsConversation visitors = (VisitorsConversation) item;
        setItemBackground(helper);
        helper.getView(R.id.iv_state).setVisibility(View.GONE);
        helper.setVisible(R.id.tv_box_name, false);
        helper.setVisible(R.id.box_name_tag, false);
        FaceImageView avatar = helper.getView(R.id.iv_avatar);
        avatar.asCircle();
        avatar.loadImageResource(R.mipmap.message_visitor_icon);
        helper.setText(R.id.tv_nickname, mContext.getString(R.string.common_text_seen));
        helper.setText(R.id.tv_time, "");
        helper.setText(R.id.tv_content, mContext.getString(R.string.message_visitors_total, visitors.getTotalMsgCount()));
        long unread = visitors.getUnReadMsgCount();
        // Same badge rule as the plain row, on a long: hidden at 0, and for example 120 shows
        // "99+".
        helper.setVisible(R.id.unread_tv, unread > 0);
        helper.setText(R.id.unread_tv, unread > 99 ? "99+" : String.valueOf(unread));
    }
}
