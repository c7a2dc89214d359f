/*
 * Shows one image page of the gallery, in one of two forms. In thumbnail mode it is a tappable
 * preview whose clicks go to the gallery callback. In full-screen mode it is a photo view, and
 * tapping it closes the host activity. init first picks the image source, swapping the media
 * thumbnail for a bundled placeholder for some statuses. It then makes only one of the two views
 * from the layout visible, according to thumbnailMode.
 */
package vchat.common.widget.mediagallery;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.brinotia.deercommon.basemvp.BasePresenter;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.imageloader.FacePhotoView;
import com.kevin.core.imageloader.OnImageLoadedListener;

import vchat.common.R;
import vchat.common.manager.UserManager;

public class MGPicFragment extends BaseMgFragment {

    FaceImageView imageView;

    FacePhotoView photoView;

    /**
     * Only the thumbnail view's load listener sets this. Clicks are ignored until an image has
     * loaded, and a failed load turns them off again.
     */
    boolean imageLoaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mg_pic;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        imageView = view.findViewById(R.id.face_image_view);
        photoView = view.findViewById(R.id.face_photo_view);
        String pic = mediaInfo.getThumbnail();
        // 状态1、3时用占位图替换，已登录且性别不为2时用男性图，否则用女性图
        if (1 == mediaInfo.getStatus() && getActivity() != null) {
            if (UserManager.getInstance().getUserInfo() != null && 2 != UserManager.getInstance().getUserInfo().getSex()) {
                pic = "res://" + getActivity().getPackageName() + "/" + R.mipmap.porsche_big_bg_male;
            } else {
                pic = "res://" + getActivity().getPackageName() + "/" + R.mipmap.porsche_big_bg_female;
            }
        } else if (3 == mediaInfo.getStatus() && getActivity() != null) {
            if (UserManager.getInstance().getUserInfo() != null && 2 != UserManager.getInstance().getUserInfo().getSex()) {
                pic = "res://" + getActivity().getPackageName() + "/" + R.mipmap.porsche_big_bg_male_fail;
            } else {
                pic = "res://" + getActivity().getPackageName() + "/" + R.mipmap.porsche_big_bg_female_fail;
            }
        }

        if (thumbnailMode) {
            imageView.setVisibility(View.VISIBLE);

            // A solid color drawable is laid over the image view. The load listener is attached
            // before setImageUrl starts the load.
            imageView.setOverlayDrawable(new ColorDrawable(0xfff5f5f5));
            imageView.setOnImageLoadedListener(new OnImageLoadedListener() {
                @Override
                public void onImageSet(int imageWidth, int imageHeight) {
                    imageLoaded = true;
                }

                @Override
                public void onImageFail(Throwable ex) {
                    imageLoaded = false;
                }
            });
            imageView.setImageUrl(pic);
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // currentPosition is the page index the pager adapter set. The callback
                    // decides whether the click opens the full-screen gallery.
                    if (imageLoaded && callback != null) {
                        callback.onItemClick(currentPosition);
                    }
                }
            });

        } else {

            photoView.setVisibility(View.VISIBLE);
            photoView.setImageUrl(pic);
            photoView.setOnPhotoTapListener(new FacePhotoView.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(FacePhotoView view) {
                    // Tapping the full-screen photo closes the whole gallery activity. getActivity
                    // returns null once the fragment is detached, hence the check.
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });

        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
