/*
 * Base for full-screen translucent reward screens that share the activity_gotreward layout. init
 * finds the common views, calls the subclass's bindViews, wires the close button to finish and the
 * action button to onActionClick. It then either starts spinning the background image or hides it,
 * depending on shouldStartLoading. Subclasses supply these three hooks, and bindViews runs after
 * the shared fields are assigned, so it can use them.
 */
package vchat.common.reward;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.kevin.core.imageloader.FaceImageView;

import vchat.common.R;
import vchat.common.base.view.BaseFullTranslucentActivity;

public abstract class BaseRewardActivity extends BaseFullTranslucentActivity {
    protected FaceImageView diamondIcon;
    /**
     * Package-private fields that init assigns; bgImage is the view the loading animation rotates.
     */
    AppCompatImageView bgImage;
    AppCompatImageView closeButton;
    protected RelativeLayout actionButton;
    protected AppCompatTextView firstTitle;
    protected AppCompatTextView actionText;

    protected AppCompatTextView secondTitle;

    protected AppCompatImageView loadingIcon;

    protected void startLoadingAnimation() {
        // A linear interpolator keeps the looping rotation at constant speed, without the default
        // ease in and ease out on each cycle.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_loop);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        bgImage.setAnimation(animation);
        bgImage.startAnimation(animation);
    }

    protected void showSecondTitle(String secondTitleStr) {
        // The second title stays in its layout state until a subclass calls this.
        secondTitle.setVisibility(View.VISIBLE);
        secondTitle.setText(secondTitleStr);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, -1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gotreward;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        closeButton = (AppCompatImageView) findViewById(R.id.iv_close);

        firstTitle = (AppCompatTextView) findViewById(R.id.first_title);
        secondTitle = (AppCompatTextView) findViewById(R.id.second_title);
        actionButton = (RelativeLayout) findViewById(R.id.action_btn);
        bgImage = (AppCompatImageView) findViewById(R.id.bg);
        actionText = (AppCompatTextView) findViewById(R.id.action_text);
        diamondIcon = (FaceImageView) findViewById(R.id.diamond);
        loadingIcon = (AppCompatImageView) findViewById(R.id.loading_icon);
        // The subclass hook runs after every shared view is found and before the click listeners
        // are attached.
        bindViews();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionClick();
            }
        });
        if (shouldStartLoading()) {
            startLoadingAnimation();
        } else {
            // INVISIBLE rather than GONE keeps the image's layout space, so the surrounding views
            // do not shift.
            bgImage.setVisibility(View.INVISIBLE);
        }
    }

    protected abstract void onActionClick();

    protected abstract boolean shouldStartLoading();

    protected abstract void bindViews();
}
