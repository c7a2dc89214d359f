/*
 * Shows a profile picture full screen, taking the image URL and thumbnail URL from the launching
 * Intent and again from any Intent delivered later through onNewIntent. Before super.onCreate it
 * sets up fade and Fresco shared-element transitions. On API 26 exactly, if the window theme is
 * translucent or floating, it first clears the requested orientation through reflection. Tapping
 * the photo closes the activity.
 */
package vchat.contacts.detail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.DraweeTransition;
import com.kevin.core.imageloader.FacePhotoView;
import com.kevin.core.utils.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import vchat.common.mvp.ForegroundActivity;
import vchat.contacts.R;

@Route(path = "/contacts/headerpreview")
public class HeaderPreViewActivity extends ForegroundActivity {

    private FacePhotoView photoView;

    /**
     * Loads when either URL is non-empty, so a thumbnail alone is enough; when both are null or
     * empty the view is left as it is.
     */
    private void loadImage(String url, String Thumbnail) {
        LogUtil.d("devuser", url + "  " + Thumbnail);
        if (!TextUtils.isEmpty(url) || !TextUtils.isEmpty(Thumbnail)) {
            photoView.showImage(url, Thumbnail);
        }
    }


    /**
     * Must run before content is added, because Window.requestFeature is only accepted before
     * that; onCreate therefore calls it ahead of super.onCreate and setContentView.
     */
    private void setupWindowTransitions() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

            getWindow().setSharedElementsUseOverlay(true);
            getWindow().setAllowReturnTransitionOverlap(true);
            getWindow().setEnterTransition(new Fade());
            getWindow().setExitTransition(new Fade());

            // FIT_CENTER at both ends keeps the image's scaling the same while the shared element
            // moves between screens.
            getWindow().setSharedElementEnterTransition(DraweeTransition.createTransitionSet(ScalingUtils.ScaleType.FIT_CENTER, ScalingUtils.ScaleType.FIT_CENTER));
            getWindow().setSharedElementReturnTransition(DraweeTransition.createTransitionSet(ScalingUtils.ScaleType.FIT_CENTER, ScalingUtils.ScaleType.FIT_CENTER));
        }
    }

    // Clears the requested screen orientation through reflection.
    private boolean fixOrientation() {
        // Writes SCREEN_ORIENTATION_UNSPECIFIED (-1) into Activity's private ActivityInfo; returns
        // false if the field lookup, access or cast throws.
        try {
            Field f = Activity.class.getDeclaredField("mActivityInfo");
            f.setAccessible(true);
            ActivityInfo o = (ActivityInfo) f.get(this);
            o.screenOrientation = -1;
            f.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the platform's internal Window styleable array and passes the themed attributes to the
     * hidden static ActivityInfo.isTranslucentOrFloating; any reflection failure leaves the result
     * false.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleable = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleable);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only API level 26 with a translucent or floating theme gets its orientation cleared, and
        // this happens before super.onCreate runs.
        if (Build.VERSION.SDK_INT == 26) {
            if (isTranslucentOrFloating()) {
                fixOrientation();
            }
        }
        setupWindowTransitions();
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        setContentView(R.layout.contact_header_preview_activity);
        photoView = (FacePhotoView) findViewById(R.id.image);
        // A tap anywhere on the photo finishes the activity.
        photoView.setOnPhotoTapListener((view) -> finish());
        // Either extra may be missing; loadImage then receives null for it.
        loadImage(getIntent().getStringExtra("url"), getIntent().getStringExtra("Thumbnail"));


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets a running preview switch to the new image without being recreated.
        loadImage(intent.getStringExtra("url"), intent.getStringExtra("Thumbnail"));
    }

    @Override
    protected boolean light() {
        return false;
    }
}
