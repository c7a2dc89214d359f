/*
 * Renders the header of one dynamic-content item: avatar, nickname, a gender-and-age badge, an
 * optional overflow button and the post text. bind stores the item, position and callback that
 * onClick later uses. Tapping the overflow button hands the item to the adapter callback. Tapping
 * the avatar or nickname opens the author's contact detail route and records an analytics event.
 */
package vchat.square.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;

import java.util.HashMap;

import vchat.common.analytics.Analytics;
import vchat.common.widget.UserAvatarView;
import vchat.square.R;
import vchat.square.adapter.IContentListAdapterCallback;
import vchat.square.model.DynamicContent;

public class DynamicContentHeaderView extends RelativeLayout implements View.OnClickListener {
    private final UserAvatarView userAvatar;
    private final TextView nickname;
    private final TextView sexAgeLabel;
    private final ImageView more;
    private final TextView contentText;

    private DynamicContent content;
    private int position;
    private IContentListAdapterCallback adapterCallback;

    public DynamicContentHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicContentHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sets 15dp of padding on the left, top and right with none at the bottom, before the
        // layout is inflated.
        int padding = SizeUtils.dp2px(15f);
        setPadding(padding, padding, padding, 0);
        LayoutInflater.from(context).inflate(R.layout.dynamic_content_header_item, this);
        userAvatar = findViewById(R.id.user_avatar);
        nickname = findViewById(R.id.nickname);
        sexAgeLabel = findViewById(R.id.sex_age_label);
        more = findViewById(R.id.more);
        contentText = findViewById(R.id.content);
    }

    /**
     * Unlike the footer's bind, position comes before scene here. scene is not stored; it only
     * decides whether the overflow button shows.
     */
    public void bind(DynamicContent item, int position, int scene, IContentListAdapterCallback adapterCallback) {
        this.adapterCallback = adapterCallback;
        this.content = item;
        this.position = position;
        userAvatar.setAvatar(item.getAvatar());
        userAvatar.setOnClickListener(this);
        nickname.setText(item.getNickname());
        nickname.setOnClickListener(this);

        // isSex() true selects the male icon and background, false the female ones. The age is
        // shown as plain number text.
        int resId = item.isSex() ? R.mipmap.ic_male : R.mipmap.ic_female;
        int background = item.isSex() ? R.drawable.common_label_male_bg : R.drawable.common_label_female_bg;
        sexAgeLabel.setBackgroundResource(background);
        sexAgeLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
        sexAgeLabel.setText(item.getAge() + "");

        // The overflow button is visible and clickable only in scene 3; in any other scene it is
        // hidden and cannot be tapped.
        if (scene == 3) {
            more.setVisibility(View.VISIBLE);
            more.setOnClickListener(this);
        } else {
            more.setVisibility(View.GONE);
        }

        // Null or empty text hides the text view instead of leaving a blank line.
        if (TextUtils.isEmpty(item.getText())) {
            contentText.setVisibility(GONE);
        } else {
            contentText.setVisibility(VISIBLE);
            contentText.setText(item.getText());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == more) {
            // The callback is optional; with none set, overflow taps do nothing.
            if (adapterCallback != null) {
                adapterCallback.onItemAction(more, content, position);
            }
        } else if (v == userAvatar || v == nickname) {
            // Navigation here passes no context, unlike the footer's chat route. Both avatar and
            // nickname taps send the event with type head.
            Postcard postcard = ARouter.getInstance().build("/contacts/detail");
            postcard.withLong("user_id", content.getUserId());
            postcard.navigation();
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "head");
            map.put("dynamic_userid", String.valueOf(content.getUserId()));
            map.put("dynamic_id", String.valueOf(content.getId()));
            Analytics.getInstance().trackShow("DynamicSquare_dynamic_click", map);
        }
    }

    /**
     * Replaces the callback without rebinding; the next click uses the new one, and a later bind
     * overwrites it again.
     */
    public void setAdapterCallback(IContentListAdapterCallback adapterCallback) {
        this.adapterCallback = adapterCallback;
    }
}
