/*
 * A horizontal strip of conversations, backed by the data list that FriendAdapter displays
 * directly, so every change to the list is followed by an adapter notification. addFriend appends
 * entries without duplicating a target id and shows the strip. Tapping an item opens its
 * conversation detail, records the user source and removes the item. Tapping its close button
 * notifies DeleteListener and removes the item. The layoutFriend container is hidden once the list
 * becomes empty.
 */
package vchat.faceme.message.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.provider.ProviderFactory;
import vchat.faceme.message.R;
import vchat.faceme.message.R2;
import vchat.faceme.message.view.adapter.FriendAdapter;

public class ItemListFooter extends LinearLayout {

    /**
     * The adapter is given this list, and the field is final, so both always refer to the same
     * instance.
     */
    private final List<DisplayConversation> data = new ArrayList<>();

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.layout_friend)
    LinearLayout layoutFriend;

    private DeleteListener deleteListener;

    private FriendAdapter adapter;

    public ItemListFooter(Context context) {
        super(context);
        initView(context);
    }

    public ItemListFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemListFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Removes by position with an item-removed notification, and hides the container when the last
     * item goes.
     */
    private void deleteFriend(int position) {
        data.remove(position);
        adapter.notifyItemRemoved(position);
        if (data.isEmpty()) {
            layoutFriend.setVisibility(GONE);
        }
    }

    /**
     * Inflates the layout into this view, then binds the fields through ItemListFooter_ViewBinding
     * before the recycler view is configured.
     */
    private void initView(Context context){
        inflate(context, R.layout.conversation_footer, this);
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new FriendAdapter(data);
        adapter.openLoadAnimation();
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Positions from the adapter may be stale after removals, so out-of-range or null
            // entries are ignored.
            if (data == null || data.size() <= position || position < 0 || data.get(position) == null){
                return;
            }
            if (view.getId() == R.id.close) {
                // The listener receives the entry before it is removed from the list.
                if (deleteListener != null){
                    deleteListener.delete(data.get(position));
                }
                deleteFriend(position);
            }
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (data == null || data.size() <= position || position < 0 || data.get(position) == null){
                return;
            }
            DisplayConversation conversation = data.get(position);
            // Opens the conversation detail route for the tapped target with the auto-add flag
            // set, then records the user source and drops the entry from the strip.
            Postcard postcard = ARouter.getInstance().build("/message/conversation/detail");
            postcard.withString("targetId", conversation.getTargetId());
            postcard.withBoolean("needautoaddfriend", true);
            postcard.navigation();
            saveUserSource(conversation);
            deleteFriend(position);
        });
        recyclerView.setAdapter(adapter);
    }

    private void saveUserSource(DisplayConversation conversation) {
        UserBase userBase = conversation.getConversationUser();
        if (userBase != null) {
            // Passes source code 4 for the conversation user's id; nothing is saved when there is
            // no user.
            ProviderFactory.getInstance()
                    .getRelationProvider()
                    .saveUserSource(userBase.getUserId(), 4);
        }
    }

    /**
     * Returns without change if an entry with the same non-empty target id exists. Otherwise it
     * appends the conversation, shows the container and refreshes the whole adapter. A
     * conversation whose target id is null never matches, so it is always added.
     */
    public void addFriend(DisplayConversation conversation) {
        for (int i = 0; i < data.size(); i++){
            if (data.get(i) != null && !TextUtils.isEmpty(data.get(i).getTargetId()) && data.get(i).getTargetId().equals(conversation.getTargetId())){
                return;
            }
        }
        data.add(conversation);
        layoutFriend.setVisibility(VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * True while any entry remains.
     */
    public boolean getShown() {
        return data.size() > 0;
    }

    public void setOnDeleteListener(DeleteListener listener) {
        this.deleteListener = listener;
    }

    public interface DeleteListener{
        void delete(DisplayConversation conversation);
    }
}
