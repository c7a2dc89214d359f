/*
 * Pages through a list of image URLs with one FacePhotoView per page. Views the pager removes go
 * into a pool and are reused for later pages instead of being inflated again, and each page object
 * is its own view.
 */
package vchat.square.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.kevin.core.imageloader.FacePhotoView;

import java.util.ArrayList;
import java.util.List;

import vchat.square.R;

/**
 * 图片预览界面的Pager Adapter
 */
public class ImagePreviewPagerAdapter extends PagerAdapter {

    private final ArrayList<String> urls;
    /**
     * Grows by one for each destroyed page and shrinks by one for each reuse.
     */
    private final List<FacePhotoView> recycledViews = new ArrayList<>();

    public ImagePreviewPagerAdapter(ArrayList<String> urls) {
        this.urls = urls;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // The cast holds because instantiateItem only ever returns FacePhotoView objects.
        recycledViews.add((FacePhotoView) object);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // An identity test, because instantiateItem returns the view itself as the page object.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FacePhotoView photoView;
        if (recycledViews.size() > 0) {
            photoView = recycledViews.remove(0);
        } else {
            photoView = (FacePhotoView) LayoutInflater.from(container.getContext()).inflate(R.layout.publish_gallery_item_preview, container, false);
        }
        // Called for reused and new views alike, so a pooled view drops its old picture and shows
        // this position's URL.
        photoView.loadPhoto(urls.get(position));
        container.addView(photoView);
        return photoView;
    }
}
