/*
 * Shows one image full screen with a checkbox and returns the image path and the checkbox state to
 * the caller. The path, the starting selection and whether checking is allowed are read from the
 * launching intent in init. The back arrow and the complete button both end through
 * finishWithResult, so the caller always gets RESULT_OK with the current check state. The result
 * keys are the same ones MultiImagePickerActivity reads for its request 201.
 */
package vchat.square;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.brinotia.deercommon.ui.FaceToolbar;
import com.kevin.core.imageloader.FacePhotoView;

import vchat.common.mvp.ForegroundActivity;
import vchat.common.widget.CommonToast;

public class AlbumImagePreviewActivity extends ForegroundActivity {
    private String imagePath;
    private boolean isSelected;
    private boolean canClick;

    private FaceToolbar toolbar;
    private FacePhotoView imageView;
    private CheckBox checkBox;

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setLeftImage(R.mipmap.nav_ic_back_white);

        // Back also reports a result instead of a plain finish, so a toggle made here is never
        // lost.
        toolbar.leftClick(view -> finishWithResult());

        TextView textView = toolbar.getRightText();
        textView.setVisibility(View.VISIBLE);
        textView.setBackgroundResource(R.drawable.publish_dynamic_btn);
        textView.setEnabled(true);
        textView.setTextSize(13);
        textView.setText(R.string.common_text_complete);
        // The existing layout params are changed in place, setting the button to 64 by 28 dp
        // converted to pixels.
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(64);
        layoutParams.height = SizeUtils.dp2px(28);
        textView.setOnClickListener(view -> {
            finishWithResult();
        });
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("key_image_path", imagePath);
        // Reads the checkbox itself rather than isSelected, so the caller sees any toggle made on
        // this screen.
        intent.putExtra("key_image_is_select", checkBox.isChecked());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album_image_preview;
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);

        imagePath = getIntent().getStringExtra("key_image_path");
        isSelected = getIntent().getBooleanExtra("key_image_is_select", false);
        // Defaults to true, so a caller that omits the extra puts no limit on checking.
        canClick = getIntent().getBooleanExtra("can_click", true);

        imageView = findViewById(R.id.image_view);
        imageView.loadPhoto(imagePath);
        checkBox = findViewById(R.id.checkbox);

        checkBox.setChecked(isSelected);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled when onClick runs, so this reverts a fresh
                // check on an image that was not selected when there is no room left. Images that
                // started selected stay free to uncheck and recheck, because isSelected keeps its
                // starting value.
                if (!isSelected && !canClick) {
                    CheckBox box = (CheckBox) v;
                    box.setChecked(false);
                    CommonToast.showToast(R.string.selected_picture_exceed_limit);
                }
            }
        });

        initToolbar();
    }

    @Override
    protected boolean light() {
        return false;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.black;
    }
}
