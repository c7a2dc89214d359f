/*
 * Renders the footer row of one dynamic-content item: the like count, the audit status, a chat
 * button and a strip of up to three viewer avatars. bind stores the item, scene, position and
 * callback, then fills the views through setLikeNum and bindViewers. onClick later reads those
 * stored fields, so bind must run before any click is handled. Scene 3 shows audit status and
 * scene 1 shows the chat button. Clicks lead to a conversation route, the adapter callback and
 * analytics events.
 */
package vchat.square.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.core.imageloader.FaceImageView;

import java.util.HashMap;
import java.util.List;

import vchat.common.analytics.Analytics;
import vchat.common.constant.Values;
import vchat.square.R;
import vchat.square.adapter.IContentListAdapterCallback;
import vchat.square.model.DynamicContent;

public class DynamicContentFooterView extends RelativeLayout implements View.OnClickListener {
    private final TextView praiseNum;
    private final TextView auditState;
    private final ImageView toChat;
    private IContentListAdapterCallback adapterCallback;

    /**
     * Item from the last bind; each click reads it without a null check.
     */
    DynamicContent content;
    private int scene;
    private int position;
    private ViewGroup viewersLayout;
    /**
     * Three fixed slots, filled in order by bindViewers.
     */
    private FaceImageView[] avatars;
    private TextView viewersNum;

    public DynamicContentFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicContentFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.dynamic_content_footer_item, this);
        praiseNum = findViewById(R.id.praise_num);
        auditState = findViewById(R.id.audit_state);
        toChat = findViewById(R.id.to_chat);
        toChat.setOnClickListener(this);
        viewersLayout = findViewById(R.id.viewers_layout);
        avatars = new FaceImageView[3];
        avatars[0] = findViewById(R.id.avatar_1);
        avatars[1] = findViewById(R.id.avatar_2);
        avatars[2] = findViewById(R.id.avatar_3);
        viewersNum = findViewById(R.id.viewers_num);
    }

    /**
     * Only scenes 1 and 3 get special treatment; any other scene hides the audit label and leaves
     * the chat button as it was.
     */
    public void bind(DynamicContent item, int scene, int position, IContentListAdapterCallback adapterCallback) {
        this.content = item;
        this.scene = scene;
        this.position = position;
        this.adapterCallback = adapterCallback;

        setLikeNum(item);
        // Status 1 shows the auditing label in green, status 3 shows the not-passed label in red,
        // and any other status hides the label.
        if (scene == 3) {
            if (item.getStatus() == 1) {
                auditState.setVisibility(VISIBLE);
                auditState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.auditing, 0, 0, 0);
                auditState.setText(R.string.auditing);
                auditState.setTextColor(getResources().getColor(R.color.color_00C882));
            } else if (item.getStatus() == 3) {
                auditState.setVisibility(VISIBLE);
                auditState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.audit_not_passed, 0, 0, 0);
                auditState.setText(R.string.audit_not_passed);
                auditState.setTextColor(getResources().getColor(R.color.color_FB482D));
            } else {
                auditState.setVisibility(GONE);
            }
        } else {
            auditState.setVisibility(GONE);
            // This is the only place that changes the chat button's visibility; for scenes other
            // than 1 it keeps whatever visibility it already had.
            if (scene == 1) {
                toChat.setVisibility(VISIBLE);
            }
        }

        bindViewers(item);
    }

    private void bindViewers(DynamicContent item) {
        int num = item.getViewerNum();
        List<DynamicContent.Viewer> viewers = item.getViewers();
        // The strip is hidden if the count is zero or below, or if the list is null or empty, even
        // when the other one is set.
        if (num <= 0 || viewers == null || viewers.size() == 0) {
            viewersLayout.setVisibility(GONE);
            return;
        }

        viewersLayout.setVisibility(VISIBLE);
        // Counts up to 3 use the plain form, so 2 gives "2个人看过"; larger counts use the "等" form,
        // so 12 gives "等12人看过".
        if (num <= 3) {
            viewersNum.setText(num + "个人看过");
        } else {
            viewersNum.setText("等" + num + "人看过");
        }

        // num comes from getViewerNum and can be larger than the list; only the first three list
        // entries get avatars.
        if (viewers.size() > 3) {
            viewers = viewers.subList(0, 3);
        }

        // i is declared outside the loop so that the next loop resumes at the first unused slot.
        // With 2 viewers, slots 0 and 1 get avatars and slot 2 is hidden.
        int i = 0;
        for (; i < viewers.size(); i++) {
            avatars[i].setVisibility(VISIBLE);
            avatars[i].setPlaceholderResource(R.drawable.default_avatar);
            avatars[i].setImageUrl(viewers.get(i).getAvatar());
        }

        // Hide the avatar slots that have no viewer
        for (; i < avatars.length; i++) {
            avatars[i].setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The conversation opens only when a token is present, but the scene-1 analytics event is
        // sent either way.
        if (v == toChat) {
            if (!TextUtils.isEmpty(content.getRyToken())) {
                Postcard postcard = ARouter.getInstance().build("/message/conversation/detail");
                postcard.withString("targetId", content.getRyToken());
                postcard.withInt("type", Values.PRIVATE_CONVERSATION_TYPE);
                postcard.navigation(getContext());
            }

            if (scene == 1) {
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "chat");
                map.put("dynamic_userid", String.valueOf(content.getUserId()));
                map.put("dynamic_id", String.valueOf(content.getId()));
                Analytics.getInstance().trackShow("DynamicSquare_dynamic_click", map);
            }
        } else if (v == praiseNum) {
            // The callback runs before the event is built, so type reflects isLike() as it stands
            // after the callback returns: 2 when liked, 1 otherwise.
            if (adapterCallback != null) {
                adapterCallback.onItemClick(position, v, content);
            }

            HashMap<String, String> map = new HashMap<>();
            map.put("type", content.isLike() ? "2" : "1");
            map.put("scene", String.valueOf(scene));
            map.put("dynamic_userid", String.valueOf(content.getUserId()));
            map.put("dynamic_id", String.valueOf(content.getId()));
            Analytics.getInstance().trackShow("Dynamic_like_click", map);
        }
    }

    /**
     * A like count of zero or below shows the placeholder string instead of a number, and the
     * selected state follows isLike(). The click listener is attached here, on every call, rather
     * than in the constructor.
     */
    public void setLikeNum(DynamicContent item) {
        String num;
        if (item.getLikeNum() > 0) {
            num = String.valueOf(item.getLikeNum());
        } else {
            num = getResources().getString(R.string.dynamic_praise);
        }
        praiseNum.setText(num);
        praiseNum.setSelected(item.isLike());
        praiseNum.setOnClickListener(this);
    }
}
