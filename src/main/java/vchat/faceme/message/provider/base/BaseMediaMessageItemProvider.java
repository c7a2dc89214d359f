/*
 * Adds media-message behaviour on top of the base chat row provider. It gathers every image and
 * video in the shared message list into a gallery and opens it at the tapped item. It also pushes
 * upload or download progress into the row's progress image, writing the value to the message bean
 * as well as to the view. Corner radii for image bubbles come from a fixed four-row table.
 */
package vchat.faceme.message.provider.base;

import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.app.AppManager;

import java.util.ArrayList;

import vchat.common.entity.MediaGalleryInfo;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImVideoBean;
import vchat.common.greendao.im.base.BaseMediaMessageBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.widget.ProcessImageView;
import vchat.common.widget.mediagallery.MediaGalleryActivity;
import vchat.faceme.message.R;

public class BaseMediaMessageItemProvider extends BaseMessageItemProvider {


    /**
     * Rows follow the order single, first, middle, last, as the inline notes say; the shown code
     * reads only row 0.
     */
    int[][] mImageRounds = {
            {20, 20, 20, 20},// 单独
            {20, 20, 20, 6},//第一张
            {20, 6, 20, 6},//中间
            {20, 6, 20, 20}//最后一张
    };

    /**
     * Returns the all-20 row for every item, whatever its place in a run; subclasses can override
     * this to pick other rows.
     */
    protected int[] getImageRoundValue(BaseViewHolder helper, DisplayMessage item, int position) {
        return mImageRounds[0];
    }

    public void navigateToPlayer(DisplayMessage message, boolean isThumbnail) {
        // The tapped message is found by reference, not equals. If it is absent, position stays 0
        // and the gallery aligns with the first list entry.
        int position = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i) == message) {
                position = i;
                break;
            }
        }
        ArrayList<MediaGalleryInfo> infoList = new ArrayList<>();
        int startPosition = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getContent() instanceof ImImageBean) {
                ImImageBean bean = (ImImageBean) mData.get(i).getContent();
                // Images without a URL are left out, which shifts every later gallery index down
                // by one.
                if (bean.getMediaUrl() != null) {
                    infoList.add(new MediaGalleryInfo(bean.getMediaUrl().toString(), bean.getMediaUrl().toString(), 1));
                }
            } else if (mData.get(i).getContent() instanceof ImVideoBean) {
                ImVideoBean bean = (ImVideoBean) mData.get(i).getContent();
                infoList.add(new MediaGalleryInfo(bean.uri.getPath(), bean.uri.getPath(), 2));
            }
            // startPosition is the gallery index of the last media entry added so far. Example:
            // for the list [text, image, video] with the video tapped, position is 2 and infoList
            // size is 2, so startPosition is 1. If the tapped row added nothing, it points at the
            // preceding media entry, or -1 when none precede it.
            if (position == i) {
                startPosition = infoList.size() - 1;
            }
        }
        MediaGalleryActivity.start(AppManager.getInstance().getCurrentActivity(), infoList, startPosition);
    }

    public void setProgress(DisplayMessage message, int progress, BaseViewHolder helper) {
        if (message.getContent() instanceof BaseMediaMessageBean) {
            ((BaseMediaMessageBean) message.getContent()).progressInt = progress;
        }
        ProcessImageView imageView = null;
        // The view id is chosen by direction; a layout without that id gives null and the view
        // update is skipped.
        if (message.getMessageDirection() == DisplayMessage.DisplayMessageDirection.SEND) {
            imageView = helper.getView(R.id.iv_send);
        } else {
            imageView = helper.getView(R.id.iv_receive);
        }
        if (imageView != null) {
            imageView.setProgress(progress);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayMessage item, int position) {
        super.convert(helper, item, position);
    }


}
