/*
 * Plays an SVGA animation from a URL and shows a static image when it ends, or shows the image on
 * its own. startAnimation hides the image view, loads its URL, then loads the animation. When the
 * parse completes the animation plays, and its finish callback reveals the static image. showImage
 * skips the animation and reveals the image directly. Both views come from one layout inflated in
 * init.
 */
package vchat.faceme.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.kevin.core.imageloader.FaceImageView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import org.jetbrains.annotations.NotNull;

import vchat.common.util.SVGALoader;
import vchat.faceme.message.R;

public class AnimationImageView extends FrameLayout {
    private View mView;
    private FaceImageView imageView;
    private SVGAImageView svgaImageView;

    public AnimationImageView(Context context) {
        this(context, null);
    }

    public AnimationImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AnimationImageView(Context context, @Nullable AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this view as root attaches the layout and returns the root, so mView is
        // the frame itself.
        mView = inflate(getContext(), R.layout.room_game_animation_layout, this);
        ButterKnife.bind(this,mView);
        svgaImageView = mView.findViewById(R.id.svg_image_view);
        imageView = mView.findViewById(R.id.image_view);
    }

    public void showImage(String url) {
        imageView.setImageUrl(url);
        imageView.setVisibility(VISIBLE);
    }

    public void startAnimation(String svgaUrl , String url) {
        // Hidden first so only the animation shows while it loads and plays; the URL is set now so
        // the image is ready when it is revealed.
        imageView.setVisibility(GONE);
        imageView.setImageUrl(url);
        // If parsing fails, onError shows the static image instead, and no animation plays.
        SVGALoader.loadSvga(svgaImageView, svgaUrl, 1, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                svgaImageView.setVideoItem(svgaVideoEntity);
                svgaImageView.startAnimation();
                // Only onFinished acts; the pause, repeat and step callbacks are left empty.
                svgaImageView.setCallback(new SVGACallback() {
                    public void onPause() {

                    }

                    @Override
                    public void onFinished() {
                       imageView.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onStep(int i, double v) {

                    }
                });
            }

            @Override
            public void onError() {
                imageView.setVisibility(VISIBLE);
            }
        });

    }

}
