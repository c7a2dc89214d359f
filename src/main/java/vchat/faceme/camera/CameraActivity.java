/*
 * Full-screen photo capture screen reached through the /camera/camera route. onResume requests the
 * camera and storage permission groups and starts the CameraView preview. Tapping the shutter
 * takes a picture, and its bytes go to the presenter. onLoadPreview freezes the preview and shows
 * the still with retake and save buttons, and onSaveSucc returns the saved path as RESULT_OK.
 */
package vchat.faceme.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.cameraview.CameraView;
import com.google.android.cameraview.R;

import org.jetbrains.annotations.NotNull;

import vchat.common.helper.PermissionHelper;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.widget.dialog.CommonDialog;

/**
 * 拍摄界面
 */
@Route(path = "/camera/camera")
public class CameraActivity extends ForegroundActivity<CameraContract.Presenter> implements CameraContract.View {

    CameraView mCameraView;
    ImageView mIvSave;
    ImageView mIvCamera;
    ImageView mIvReCamera;
    AppCompatImageView mIvContent;
    AppCompatImageView mIvSwitch;
    AppCompatImageView mIvClose;

    /**
     * The defaults 1080, 1080 and RGB_565 stay unless route injection supplies the width, height
     * and config extras.
     */
    @Autowired(name = "width")
    public int mMaxWidth = 1080;

    @Autowired(name = "height")
    public int mMaxHeight = 1080;

    @Autowired(name = "config")
    public Bitmap.Config mConfig = Bitmap.Config.RGB_565;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initCamera();
    }

    @Nullable
    @Override
    protected CameraContract.Presenter createPresenter() {
        return new CameraPresenter();
    }

    /**
     * Swaps the shutter for retake and save and slides them 100 dp apart in opposite directions
     * over 200 ms.
     */
    private void cameraFinishAnim() {
        mIvCamera.setVisibility(View.GONE);
        mIvReCamera.setVisibility(View.VISIBLE);
        mIvSave.setVisibility(View.VISIBLE);
        mIvReCamera.animate().translationX(SizeUtils.dp2px(100)).setDuration(200).start();
        mIvSave.animate().translationX(-SizeUtils.dp2px(100)).setDuration(200).start();
    }


    /**
     * The preview restarts at once, but the buttons swap back only after 200 ms, matching the
     * slide back to translation 0, so retake and save stay visible while they move.
     */
    private void cameraRestartAnim() {
        mIvContent.setVisibility(View.GONE);
        mCameraView.start();
        mIvCamera.postDelayed(() -> {
            mIvCamera.setVisibility(View.VISIBLE);
            mIvReCamera.setVisibility(View.GONE);
            mIvSave.setVisibility(View.GONE);
        }, 200);
        mIvReCamera.animate().translationX(0).setDuration(200).start();
        mIvSave.animate().translationX(0).setDuration(200).start();
    }

    private void initCamera() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Sizes both the preview and the still to full screen width at the camera's aspect ratio,
        // long side over short so the height is the larger. For example, 4:3 on a 1080 px wide
        // screen gives 1080 * 4 / 3 = 1440 px, and integer division truncates any fraction.
        final int large = Math.max(mCameraView.getAspectRatio().getX(), mCameraView.getAspectRatio().getY());
        final int small = Math.min(mCameraView.getAspectRatio().getX(), mCameraView.getAspectRatio().getY());
        ViewGroup.LayoutParams layoutParams = mCameraView.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenWidth() * large / small;
        mCameraView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams contentParams = mIvContent.getLayoutParams();
        contentParams.height = ScreenUtils.getScreenWidth() * large / small;
        mIvContent.setLayoutParams(contentParams);

        if (mCameraView != null) {
            mCameraView.addCallback(mCallback);
        }
        final Intent intent = getIntent();
        // Uses the back camera when the intent or the key_camera_facing extra is missing.
        final int cameraFacing = intent != null
                ? intent.getIntExtra("key_camera_facing", CameraView.FACING_BACK)
                : CameraView.FACING_BACK;
        mCameraView.setFacing(cameraFacing);
    }


    private void initSwitchCamera() {
        Intent intent = getIntent();
        // Switching stays enabled unless key_can_switch_camera is explicitly false.
        boolean data = intent == null || intent.getBooleanExtra("key_can_switch_camera", true);
        if (data) {
            mIvSwitch.setOnClickListener(v -> switchCamera());
        } else {
            mIvSwitch.setVisibility(View.GONE);
        }
    }

    private void initView() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        mCameraView = findViewById(R.id.mCameraView);
        mIvContent = findViewById(R.id.mIvContent);
        mIvClose = findViewById(R.id.mIvClose);
        mIvSwitch = findViewById(R.id.mIvSwitch);
        mIvReCamera = findViewById(R.id.mIvReCamera);
        mIvSave = findViewById(R.id.mIvSave);
        mIvCamera = findViewById(R.id.mIvCamera);

        mIvClose.setOnClickListener(v -> finish());
        initSwitchCamera();
        mIvReCamera.setOnClickListener(v -> cameraRestartAnim());
        mIvSave.setOnClickListener(v -> mPresenter.save());
        mIvCamera.setOnClickListener(v -> {
            // Errors from takePicture are caught and dropped, so a failed tap leaves the screen
            // unchanged; a successful capture arrives through mCallback.onPictureTaken.
            try {
                mCameraView.takePicture();
            } catch (Throwable ignore) {
            }
        });
    }


    private void switchCamera() {
        // Any facing other than front switches to front.
        if (mCameraView.getFacing() == CameraView.FACING_FRONT) {
            mCameraView.setFacing(CameraView.FACING_BACK);
        } else {
            mCameraView.setFacing(CameraView.FACING_FRONT);
        }
    }


    /**
     * Registered on the CameraView in initCamera. Only onPictureTaken adds behaviour, passing the
     * view and raw bytes to the presenter.
     */
    private final CameraView.Callback mCallback
            = new CameraView.Callback() {

        @Override
        public void onCameraOpened(CameraView cameraView) {
            super.onCameraOpened(cameraView);
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            super.onCameraClosed(cameraView);
        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            mPresenter.onPictureTaken(cameraView, data);
        }
    };

    @Override
    public void onShowCamera() {
        cameraRestartAnim();
    }

    @Override
    public void onLoadPreview(@NotNull Bitmap bitmap) {
        // Stops the preview before the still takes its place.
        mCameraView.stop();
        mIvContent.setVisibility(View.VISIBLE);
        mIvContent.setImageBitmap(bitmap);
        cameraFinishAnim();
    }

    @Override
    public void onSaveSucc(@NotNull String filePath) {
        Intent data = new Intent();
        data.putExtra("filePath", filePath);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Permissions are requested on every resume, and the preview starts only in the success
     * callback. If start throws, a dialog offers settings or quit, and both choices finish the
     * activity; a refused request finishes it directly.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PermissionHelper helper = new PermissionHelper(this);
        helper.setSuccessListener(perms -> {
            try {
                mCameraView.start();
            } catch (Exception e) {
                CommonDialog dialog = new CommonDialog(this);
                dialog.setTitle(getString(R.string.common_camera_dialog_title));
                dialog.setContent(getString(R.string.common_camera_dialog_message));
                dialog.setConfirmButton(getString(R.string.common_permission_dialog_go_settings),
                        () -> {
                            dialog.dismiss();
                            PermissionHelper permissionHelper = new PermissionHelper(this);
                            permissionHelper.openPermissionSettings(this);
                            finish();
                        });
                dialog.setCancelButton(getString(R.string.common_text_quit), this::finish);
                dialog.showWithOptions(true, true);
                e.printStackTrace();
            }
        });
        helper.setFailListener((permissions, message, code) -> {
            finish();
        });
        helper.requestPermissions(
                "android.permission-group.CAMERA",
                "android.permission-group.STORAGE");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onResume starts the preview again once permission is granted.
        mCameraView.stop();
    }
}
