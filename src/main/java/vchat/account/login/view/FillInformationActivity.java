/*
 * Collects the user's avatar and nickname into an Information object and forwards it to the
 * language selection screen. Tapping the avatar offers album or camera; either image is cropped to
 * a square, and the crop is uploaded through the presenter, whose contract callbacks store or
 * clear the resulting URL and key. The nickname text drives the clear icon and whether next is
 * enabled. A keyboard state helper keeps the field's focus and cursor in step with the soft
 * keyboard.
 */
package vchat.account.login.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.brinotia.deercommon.ui.FaceToolbar;
import com.brinotia.deercommon.utils.StatusBarUtil;
import com.kevin.core.imageloader.FaceImageView;

import java.io.File;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.account.R;
import vchat.account.R2;
import vchat.account.login.bean.Information;
import vchat.account.login.contract.PersonalFillContract;
import vchat.account.login.presenter.PersonalFillPresenter;
import vchat.common.event.CloseLoginEvent;
import vchat.common.helper.PermissionHelper;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.photoprocess.crop.view.CropImageBuilder;
import vchat.common.picker.SingleImagePickerActivity;
import vchat.common.util.ImageLoaderUtil;
import vchat.common.util.SoftKeyboardStateHelper;
import vchat.common.widget.CommonToast;
import vchat.common.widget.dialog.ImagePickDialog;

@Route(path = "/personal/personal/fill")
public class FillInformationActivity extends ForegroundActivity<PersonalFillPresenter>
        implements PersonalFillContract.View {

    private final String userKey = "personal_fill_activity_user";
    @BindView(R2.id.avatar)
    FaceImageView avatar;
    @BindView(R2.id.toolbar)
    FaceToolbar toolbar;
    @BindView(3850)
    EditText mEtNickname;
    @BindView(R2.id.tv_next)
    TextView next;
    @BindView(R2.id.editText_layout)
    ConstraintLayout mEditTextLayout;

    @BindView(R2.id.iv_camera_mask)
    AppCompatImageView iv_camera_mask;
    @BindView(R2.id.iv_clear)
    AppCompatImageView iv_clear;

    /**
     * Profile data carried between the setup screens; it is filled here with avatar, nickname and
     * nation before being passed on.
     */
    private Information information;
    private File avatarFile;
    /**
     * avatarUrl and avatarKey are set by a successful upload, reset to empty on failure, and
     * always copied into information.
     */
    private String avatarUrl = "";
    private String avatarKey = "";

    private SoftKeyboardStateHelper keyboardStateHelper;

    /**
     * Opens the camera screen by route with request code 300; its result supplies a file path for
     * cropping.
     */
    private void openCamera() {
        ARouter.getInstance()
                .build("/camera/camera")
                .navigation(this, 300);
    }

    private void initKeyboardListener() {
        // The null check builds only one helper per activity, so repeated calls do not stack
        // listeners on the decor view.
        if (keyboardStateHelper == null) {
            //获取View树最顶部的View
            View root = getWindow().getDecorView();
            keyboardStateHelper = new SoftKeyboardStateHelper(root);

            keyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
                @Override
                public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                    // Callbacks can still arrive while the activity is finishing; touching the
                    // field at that point is skipped.
                    if (isFinishing()) {
                        return;
                    }
                    mEtNickname.requestFocus();
                    mEtNickname.setFocusableInTouchMode(true);
                    mEtNickname.setFocusable(true);
                    mEtNickname.setCursorVisible(true);
                }

                @Override
                public void onSoftKeyboardClosed() {
                    if (isFinishing()) {
                        return;
                    }
                    mEtNickname.clearFocus();
                    mEtNickname.setCursorVisible(false);
                }
            });
        }
    }

    /**
     * Uses the trimmed nickname, so input of only spaces counts as empty. For example, "  " trims
     * to "", which hides the clear icon and disables next, while " Ann " shows the icon and
     * enables next.
     */
    private void updateNextButtonState() {
        if (TextUtils.isEmpty(mEtNickname.getText().toString().trim())) {
            iv_clear.setVisibility(View.GONE);
        } else {
            iv_clear.setVisibility(View.VISIBLE);
        }

        boolean hasNickname = !TextUtils.isEmpty(mEtNickname.getText().toString().trim());
        next.setEnabled(hasNickname);
    }

    private void openAlbum() {
        // Request code 200 sends the picked image on to cropping in onActivityResult.
        SingleImagePickerActivity.start(this, 200);
    }

    @Nullable
    @Override
    protected PersonalFillPresenter createPresenter() {
        return new PersonalFillPresenter();
    }

    @Override
    public void onFillStart() {

    }

    /**
     * Receives the uploaded avatar's URL first and its key second; both are kept here and copied
     * into information so the next screen receives them.
     */
    @Override
    public void uploadAliImgSuccess(Pair<String, String> result, int type) {
        avatarUrl = result.getFirst();
        avatarKey = result.getSecond();
        information.avatarUrl = avatarUrl;
        information.avatarKey = avatarKey;
        updateNextButtonState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(CloseLoginEvent event) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_information;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        toolbar.getLeftImage().setVisibility(View.INVISIBLE);
        information = (Information) getIntent().getSerializableExtra("information");
        if (information == null) {
            information = new Information();
        }
        // status is reset to 0 every time this screen initializes.
        information.status = 0;
        int nation = UserManager.getInstance().getUserInfo().nation;
        // A nation of 0 is treated as unset, so whatever nation information already had is kept.
        if (nation != 0) {
            information.nation = nation;
        }
        mEtNickname.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        EventBus.getDefault().register(this);

        initKeyboardListener();

        // Tapping anywhere in the layout around the field focuses the field and raises the
        // keyboard.
        mEditTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEtNickname.requestFocus();
                KeyboardUtils.showSoftInput(mEtNickname);
            }
        });

    }

    /**
     * Resets the URL and key to empty in both the fields and information, so an earlier upload is
     * not passed on, then shows a failure toast.
     */
    @Override
    public void uploadAvatarFailed() {
        avatarUrl = "";
        avatarKey = "";
        information.avatarUrl = avatarUrl;
        information.avatarKey = avatarKey;
        CommonToast.show(getString(R.string.upload_avatar_failed));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK are ignored at every step of the pick, crop and upload chain.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                    // The album path goes to the cropper with request code 400 and aspect ratio 1,
                    // which forces a square avatar.
                    CropImageBuilder builder = CropImageBuilder.create(this);
                    builder.setResourcePath(SingleImagePickerActivity.getResult(data));
                    builder.setRequestCode(400);
                    builder.setAspectRatio(1);
                    builder.build().start();
                    break;
                case 300:  // camera
                    CropImageBuilder builderCamera = CropImageBuilder.create(this);
                    // The camera screen returns its file under "filePath", which is cropped the
                    // same way.
                    builderCamera.setResourcePath(data.getStringExtra("filePath"));
                    builderCamera.setRequestCode(400);
                    builderCamera.setAspectRatio(1);
                    builderCamera.build().start();
                    break;
                case 400:
                    // upload the cropped avatar
                    String cropimagePath = data.getStringExtra("cropimage_savepath");
                    // The crop's saved path is recorded in information and previewed at once from
                    // the local file, and the camera mask is shown over the avatar.
                    information.avatarPath = cropimagePath;
                    avatarFile = new File(cropimagePath);
                    ImageLoaderUtil.getInstance().loadImageWithPlaceholder("file://" + cropimagePath, avatar, null);
                    iv_camera_mask.setVisibility(View.VISIBLE);
                    // Upload starts only if the cropped file exists; otherwise the preview stays,
                    // nothing is sent, and the URL and key keep their previous values.
                    if (FileUtils.isFileExists(avatarFile)) {
                        mPresenter.uploadAvatar(avatarFile);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity itself, meaning no child view consumed it, hides the
        // keyboard when pressed.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInput(this);
        }
        return super.onTouchEvent(event);
    }

    @OnClick({R2.id.avatar, R2.id.tv_next})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.avatar) {
            // The dialog offers both album and camera, and each choice proceeds only from the
            // permission helper's success listener.
            ImagePickDialog imagePickDialog = new ImagePickDialog(this);
            imagePickDialog.showWithOptions(true, true);
            imagePickDialog.setClickListener(new ImagePickDialog.ClickListener() {
                @Override
                public void startAlbum() {
                    PermissionHelper permissionHelper = new PermissionHelper(FillInformationActivity.this);
                    permissionHelper.setSuccessListener(permission -> openAlbum());
                    permissionHelper.requestPermissions(Manifest.permission_group.STORAGE);
                }

                @Override
                public void startCamera() {
                    PermissionHelper permissionHelper = new PermissionHelper(FillInformationActivity.this);
                    permissionHelper.setSuccessListener(permission -> openCamera());
                    // Camera requests the camera and storage groups together, while the album asks
                    // for storage only.
                    permissionHelper.requestPermissions(Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE);
                }
            });
        } else if (i == R.id.tv_next) {
            // Stores the trimmed nickname and moves the whole information object to language
            // selection; the avatar fields may still be empty if no upload succeeded.
            information.nickname = mEtNickname.getText().toString().trim();

            startActivity(new Intent(this, SelectLanguageActivity.class)
                    .putExtra("information", information));

        }
    }

    @Override
    protected int setStatusBarColor() {
        // Sets light status bar mode, pushes the content down by the status bar height, and
        // returns a transparent bar color resource.
        StatusBarUtil.setLightMode(this);
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(android.R.id.content));
        return R.color.common_transparent;
    }

}
