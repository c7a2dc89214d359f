/*
 * One page of the gift panel, shown as a 4-column grid. init builds the adapter, then asks
 * GiftCategoryPresenter for this page's tab, and the presenter answers through showGifts. A tapped
 * gift is passed to notifyAllPage of the parent fragment when that parent is a GiftFragment or a
 * LiveRoomGiftFragment.
 */
package vchat.faceme.message.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.imageloader.FaceImageView;

import java.util.List;

import vchat.common.entity.GiftBean;
import vchat.common.mvp.ForegroundFragment;
import vchat.faceme.message.R;
import vchat.faceme.message.room.LiveRoomGiftFragment;

/**
 * One page of the gift panel: the gifts of the tab given as "gifts_tab_id" (-1: backpack). A tap
 * hands the gift to the panel that hosts the page, which sends it.
 */
public class GiftCategoryFragment extends ForegroundFragment<GiftCategoryPresenter> {
    /**
     * This tab id makes the presenter load the user's backpack instead of a catalogue tab.
     */
    public static final int TAB_BACKPACK = -1;

    private BaseQuickAdapter<GiftBean, BaseViewHolder> mAdapter;

    @Override
    protected GiftCategoryPresenter createPresenter() {
        return new GiftCategoryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_fragment_gift_category;
    }

    @Override
    protected void init(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.gift_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Binds rows the same way as GuideGiftAdapter: image, name, and the price turned into text
        // so that setText does not treat it as a resource id.
        mAdapter = new BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.message_item_gift) {
            @Override
            protected void convert(BaseViewHolder helper, GiftBean item) {
                FaceImageView image = helper.getView(R.id.gift_image);
                image.setImageUrl(item.getGiftUrl());
                helper.setText(R.id.gift_name, item.getGitfName());
                helper.setText(R.id.gift_price, String.valueOf(item.getGiftPrice()));
            }
        };
        // getItem returns null for a position outside the data, and sendGift ignores null.
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> sendGift(mAdapter.getItem(position)));
        recyclerView.setAdapter(mAdapter);
        // With no arguments or no "gifts_tab_id" key, tab 0 is loaded.
        int tabId = getArguments() == null ? 0 : getArguments().getInt("gifts_tab_id", 0);
        // The load runs after the adapter exists, because its result arrives in showGifts, which
        // uses mAdapter.
        mPresenter.loadGifts(tabId);
    }

    public void showGifts(List<GiftBean> gifts) {
        mAdapter.setNewData(gifts);
    }

    public List<GiftBean> getGifts() {
        return mAdapter.getData();
    }

    private void sendGift(GiftBean gift) {
        if (gift == null) {
            return;
        }
        // Under any other parent, or with no parent, the tap does nothing.
        if (getParentFragment() instanceof GiftFragment) {
            ((GiftFragment) getParentFragment()).notifyAllPage(gift, false);
        } else if (getParentFragment() instanceof LiveRoomGiftFragment) {
            ((LiveRoomGiftFragment) getParentFragment()).notifyAllPage(gift, false);
        }
    }
}
