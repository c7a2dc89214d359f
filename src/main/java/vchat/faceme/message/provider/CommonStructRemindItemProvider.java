/*
 * Shows a reminder line (view type 137) that reuses the red-envelope layout. It binds through the
 * base class first, then sets the text of the ImCommonStructBean, aligned by its content type, and
 * then the time. Type 0 centers the text, 1 aligns it left and 2 aligns it right.
 */
package vchat.faceme.message.provider;

import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.greendao.im.ImCommonStructBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;

public class CommonStructRemindItemProvider extends BaseMessageItemProvider {

    public CommonStructRemindItemProvider(ConversationAdapter mAdapter) {
        this.mAdapter = mAdapter;
        setDataGetListener(mAdapter);
    }

    @Override
    public int viewType() {
        return 137;
    }

    @Override
    public int layout() {
        return R.layout.message_item_red_enveloper;
    }

    @Override
    public void convert(BaseViewHolder holder, DisplayMessage message, int position) {
        super.convert(holder, message, position);
        bindContent(holder,message);
        bindTime(holder, message, position);
    }

    private void bindContent(BaseViewHolder holder, DisplayMessage message) {
        TextView view = holder.getView(R.id.enveloper_content);
        // Clears any click handler left on a recycled view, because this row takes no taps.
        view.setOnClickListener(null);

        ImCommonStructBean imCommonStructBean = (ImCommonStructBean) message.getContent();

        // For a content type outside 0 to 2, no gravity is set, so the text keeps whatever gravity
        // the view already had.
        if(imCommonStructBean.getContentType() == 0) {
            view.setGravity(Gravity.CENTER);
        }

        if(imCommonStructBean.getContentType() == 1) {
            view.setGravity(Gravity.LEFT);
        }else if(imCommonStructBean.getContentType() == 2) {
            view.setGravity(Gravity.RIGHT);
        }

        view.setText(imCommonStructBean.getCommonRemindContent());

    }

}
