/*
 * Adapter for gift items in message_item_gift. Each row gets the gift's image URL, its name and
 * its price; the adapter starts with no data, which the caller supplies later.
 */
package vchat.faceme.message.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.imageloader.FaceImageView;

import vchat.common.entity.GiftBean;
import vchat.faceme.message.R;

/**
 * Gifts suggested above the chat input: picture and price.
 */
public class GuideGiftAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {

    public GuideGiftAdapter() {
        super(R.layout.message_item_gift);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean item) {
        FaceImageView image = helper.getView(R.id.gift_image);
        image.setImageUrl(item.getGiftUrl());
        helper.setText(R.id.gift_name, item.getGitfName());
        // The price is turned into a string first, because passing a number to setText would be
        // read as a string resource id.
        helper.setText(R.id.gift_price, String.valueOf(item.getGiftPrice()));
    }
}
