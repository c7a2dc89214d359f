/*
 * Full-screen host for the media gallery. The static starters pack a list of media items and a
 * start index into an Intent, and init reads them back. init then hands them to the gallery view
 * with preview mode off, so clicks inside the pages are not consumed. MediaGalleryView reuses
 * KEY_MODE and MEDIA_INFO as fragment argument keys. MEDIA_INFO therefore names both the list
 * extra here and the single item in each page's arguments.
 */
package vchat.common.widget.mediagallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import vchat.common.R;
import vchat.common.entity.MediaGalleryInfo;
import vchat.common.mvp.ForegroundActivity;

public class MediaGalleryActivity extends ForegroundActivity {

    MediaGalleryView galleryView;

    ArrayList<MediaGalleryInfo> mediaList;

    int position = 0;

    public static final String KEY_MODE = "key_mode";

    public static final String MEDIA_INFO = "media_gallery_info";

    public static final String KEY_POSITION = "key_position";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mediagallery;
    }

    public static void start(Context context, ArrayList<MediaGalleryInfo> list, int position) {
        Intent intent = new Intent(context, MediaGalleryActivity.class);
        intent.putParcelableArrayListExtra(MEDIA_INFO, list);
        intent.putExtra(KEY_POSITION, position);
        context.startActivity(intent);
    }

    /**
     * Wraps one URL as a one-item list that starts at index 0. Type 2 puts the URL in the
     * constructor's first string argument and any other type in the second, leaving the other one
     * empty.
     */
    public static void startWithSingleMedia(Context context, String url, int type) {
        ArrayList<MediaGalleryInfo> medias = new ArrayList<>();
        if (type == 2) {
            medias.add(new MediaGalleryInfo(url, "", type));
        } else {
            medias.add(new MediaGalleryInfo("", url, type));
        }
        Intent intent = new Intent(context, MediaGalleryActivity.class);
        intent.putParcelableArrayListExtra(MEDIA_INFO, medias);
        intent.putExtra(KEY_POSITION, 0);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mediaList = getIntent().getParcelableArrayListExtra(MEDIA_INFO);
        position = getIntent().getIntExtra(KEY_POSITION, 0);
        galleryView = (MediaGalleryView) findViewById(R.id.mediagallery);
        // 全屏浏览，不使用缩略图模式
        galleryView.setIsPreviewMode(false);
        // The mode must be set before this call, because setMediaItems copies it into every page's
        // arguments. A null list from the Intent builds no pages.
        galleryView.setMediaItems(mediaList, getSupportFragmentManager());
        galleryView.setCurrentItem(position);
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.black;
    }

    @Override
    protected boolean light() {
        return false;
    }
}
