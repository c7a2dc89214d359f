/*
 * Shows emoji as a seven-column grid that the presenter fills through onLoadEmoji. Tapping a cell
 * sends that item's value to the keyboard through the emotion provider, unless the item is of type
 * TYPE_DES. The delete button sends a delete key code the same way. The presenter enables or
 * disables that button through onEditEmpty, and both callbacks use views and fields that init sets
 * up.
 */
package vchat.faceme.message.view.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import vchat.common.mvp.ForegroundFragment;
import vchat.common.provider.ProviderFactory;
import vchat.faceme.message.R;
import vchat.faceme.message.presenter.EmotionEmojiContract;
import vchat.faceme.message.presenter.EmotionEmojiPresenter;

public class EmotionEmojiFragment extends ForegroundFragment<EmotionEmojiContract.Presenter> implements
        EmotionEmojiContract.View {

    /**
     * Created in the constructor, so it already exists when init attaches it to the grid; the
     * click listener and onLoadEmoji both read this same instance.
     */
    private final Adapter mAdapter;

    /**
     * Starts empty and is replaced, not appended to, by each list that the presenter passes to
     * onLoadEmoji.
     */
    private List<EmotionEmojiContract.Item> emojiList;

    private View delBtn;

    public EmotionEmojiFragment() {
        mAdapter = new Adapter();
        emojiList = new ArrayList<>();
    }


    private void updateAdapter() {
        // Gives the adapter the current list as its whole data set, replacing whatever the grid
        // showed before.
        mAdapter.setNewData(emojiList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_emotion_emoji_list;
    }

    @Override
    protected void init(View parent) {
        delBtn = parent.findViewById(R.id.del_icon);
        RecyclerView view = parent.findViewById(R.id.recycler_view);
        view.setAdapter(mAdapter);
        // The item decoration below uses this same value to work out each cell's column.
        final int spanCount = 7;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount, RecyclerView.VERTICAL, false);
        // spaceV is the gap between rows and spaceH the gap between neighbouring columns, both
        // converted from dip to pixels.
        final int spaceV = DensityUtil.dip2px(KlCore.getContext(), 11f);
        final int spaceH = DensityUtil.dip2px(KlCore.getContext(), 12f);
        view.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                int column = pos % spanCount;
                // Splits spaceH so that one column's right inset plus the next column's left inset
                // always equals spaceH, while the outer edges get 0. With spaceH = 12 px, column 0
                // gets left 0 and right 12 - 12/7 = 11, column 3 gets left 36/7 = 5 and right 12 -
                // 48/7 = 6, and column 6 gets left 72/7 = 10 and right 0.
                outRect.left = column * spaceH / spanCount;
                outRect.right = spaceH - (column + 1) * spaceH / spanCount;
                // Only rows after the first get a top gap, so there is no space above the first
                // row.
                if (pos >= spanCount) {
                    outRect.top = spaceV;
                }
            }
        });
        view.setLayoutManager(layoutManager);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            EmotionEmojiContract.Item emojiData = (EmotionEmojiContract.Item) mAdapter.getData().get(position);
            // Tapping an item of TYPE_DES does nothing; every other type sends its value text to
            // the keyboard.
            if (emojiData.getType() != EmotionEmojiContract.Item.TYPE_DES) {
                ProviderFactory.getInstance().getEmotionProvider().sendToKeyBoard(emojiData.getValue());
            }
        });

        // Requested after the adapter and layout manager are attached, so the list delivered to
        // onLoadEmoji lands in a configured grid.
        mPresenter.loadEmojis();
        // Sends a key code rather than text, through the same provider method that emoji taps use.
        delBtn.setOnClickListener(v ->
                ProviderFactory.getInstance().getEmotionProvider().sendToKeyBoard(KeyEvent.KEYCODE_DEL));
    }


    /**
     * Multi-type adapter whose view type is each item's getType value; its data starts null and is
     * filled later through setNewData.
     */
    private static class Adapter extends MultipleItemRvAdapter<EmotionEmojiContract.Item, BaseViewHolder> {
        Adapter() {
            super(null);
            finishInitialize();
        }

        @Override
        public void registerItemProvider() {
            // Only this one provider is registered, so only items whose type is TYPE_FILE have a
            // layout to bind to.
            mProviderDelegate.registerProvider(new EmojiProvider());
        }

        @Override
        protected int getViewType(EmotionEmojiContract.Item item) {
            return item.getType();
        }
    }

    private abstract static class AbsEmojiProvider extends BaseItemProvider<EmotionEmojiContract.Item, BaseViewHolder> {
        @Override
        public void convert(BaseViewHolder helper, EmotionEmojiContract.Item item, int position) {
            // Binds the item's value string to the tv view; subclasses only choose the layout and
            // the view type.
            helper.setText(R.id.tv, item.getValue());
        }
    }

    private static class EmojiProvider extends AbsEmojiProvider {

        @Override
        public int layout() {
            return R.layout.fragment_emotion_emoji_item;
        }

        @Override
        public int viewType() {
            return EmotionEmojiContract.Item.TYPE_FILE;
        }
    }

    @Override
    public void onEditEmpty(boolean isEmpty) {
        // The delete button is enabled only while the edit field is non-empty; delBtn is assigned
        // in init, so this depends on init having run.
        delBtn.setEnabled(!isEmpty);
    }

    @Override
    public void onLoadEmoji(List<EmotionEmojiContract.Item> items) {
        emojiList = items;
        updateAdapter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected EmotionEmojiContract.Presenter createPresenter() {
        return new EmotionEmojiPresenter();
    }
}
