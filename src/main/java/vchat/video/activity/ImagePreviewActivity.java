/*
 * Shows one image, whose path comes from the "image_path" extra, with a default background while
 * it loads; tapping the image closes the screen. No presenter is created.
 */
package vchat.video.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brinotia.deercommon.base.BaseActivity;
import com.brinotia.deercommon.basemvp.BasePresenter;
import com.brinotia.deercommon.basemvp.IBaseView;
import com.kevin.core.imageloader.FaceImageView;

import vchat.video.R;

public class ImagePreviewActivity extends BaseActivity<BasePresenter<IBaseView>> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String imagePath = getIntent().getStringExtra("image_path");
        FaceImageView imageView = findViewById(R.id.image_view);
        imageView.setPlaceholderResource(vchat.video.R.drawable.bg_default);
        imageView.setImageUrl(imagePath);
        // The only way out besides Back is tapping the image itself.
        imageView.setOnClickListener(v -> finish());
    }

    @Override
    @Nullable
    protected BasePresenter<IBaseView> createPresenter() {
        return null;
    }
}
