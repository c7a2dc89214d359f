/*
 * Lists the chat tags from the shared configuration in a two-column grid and opens the voice
 * recording screen with whichever tag is tapped. A successful result from that screen is passed
 * straight back to this activity's caller, and this screen then closes too, so picking a tag and
 * recording act as one step.
 */
package vchat.account.login.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.DensityUtil;

import java.util.List;

import vchat.account.R;
import vchat.account.R2;
import vchat.common.entity.ChatTag;
import vchat.common.itemdecoration.ListItemDecoration;
import vchat.common.manager.ConfigManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.widget.ContactTitleBar;

@Route(path = "/account/login/chatting_tag")
public class ChattingTagActivity extends ForegroundActivity {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.titleBar)
    ContactTitleBar titleBar;

    MyAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatting_tag;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        titleBar.getToolbar().setLeftTitle(getString(R.string.chatting_tag));

        // Two columns, with an 8 dp gap supplied by the item decoration.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ListItemDecoration(DensityUtil.dp2px(this, 8.0F)));

        final List<ChatTag> chatTags = ConfigManager.getInstance().getConfigInfo().chatTags;
        // With no tags configured, no adapter is set, so the grid stays empty and no click can
        // occur.
        if (chatTags != null) {
            adapter = new MyAdapter(chatTags);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(ChattingTagActivity.this, VoiceRecordActivity.class);
                // The position indexes the same list the adapter was built from, so the tag sent
                // matches the tapped cell.
                intent.putExtra("chat_tag", chatTags.get(position));
                startActivityForResult(intent, 10003);
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 10003 is relayed; a cancelled recording leaves this
        // screen open for another choice.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10003) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    /**
     * Binds each tag's icon URL and name into one grid cell.
     */
    public class MyAdapter extends BaseQuickAdapter<ChatTag, BaseViewHolder> {

        public MyAdapter(@Nullable List<ChatTag> data) {
            super(R.layout.item_chatting_tag, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChatTag item) {
            FaceImageView imageView = helper.getView(R.id.face_image_view);
            imageView.setImageUrl(item.getIcon());
            helper.setText(R.id.tv_tag, item.getName());
        }
    }

}
