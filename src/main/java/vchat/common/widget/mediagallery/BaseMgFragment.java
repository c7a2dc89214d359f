/*
 * Common base for the gallery's page fragments. init reads the media item and the display mode
 * from the arguments bundle. The pager adapter sets the page index and the click callback after it
 * creates each page. Subclasses call super.init before they read mediaInfo or thumbnailMode.
 */
package vchat.common.widget.mediagallery;

import android.os.Bundle;
import android.view.View;

import com.brinotia.deercommon.basemvp.BasePresenter;
import com.kevin.core.utils.LogUtil;

import vchat.common.entity.MediaGalleryInfo;
import vchat.common.mvp.ForegroundFragment;

abstract public class BaseMgFragment extends ForegroundFragment {

    /**
     * 媒体资源信息（图片或视频url）
     */
    MediaGalleryInfo mediaInfo;

    /**
     * 是否为缩略图展示模式
     */
    boolean thumbnailMode = true;

    /**
     * 缩略图模式下点击回调
     */
    IBaseMg callback = null;

    /**
     * 当前的位置
     */
    int currentPosition = 0;

    @Override
    protected void init(View view) {
        // getArguments is used without a null check, so each page must be created with an
        // arguments bundle. A missing KEY_MODE reads as false, which selects full-screen mode even
        // though the field starts as true.
        Bundle bundle = getArguments();
        mediaInfo = bundle.getParcelable(MediaGalleryActivity.MEDIA_INFO);
        if (mediaInfo != null) {
            LogUtil.i("wenbo_video", mediaInfo.getThumbnail() + "\n" + mediaInfo.getVideoUrl());
        }
        thumbnailMode = bundle.getBoolean(MediaGalleryActivity.KEY_MODE);
    }

    public void setCallback(IBaseMg callback) {
        this.callback = callback;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Implemented by MediaGalleryView, which consumes the click only when it is in preview mode.
     */
    public interface IBaseMg {

        /**
         * 缩略图模式下点击某一项时回调
         *
         * @param position 位置
         * @return 是否已处理
         */
        boolean onItemClick(int position);
    }
}
