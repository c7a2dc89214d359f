/*
 * Drives replacing the photo in one photo-wall slot. clickAvatar remembers the slot and opens a
 * dialog offering album or camera, and each is launched only after PermissionHelper reports a
 * granted permission. The host must forward its activity results to handleActivityResult. That
 * method sends album or camera images to a square crop screen, then wraps the saved crop in a new
 * UserBg for ISelectCallback. selectedBg and currentIndex are the only link between the click and
 * the final crop result, so clickAvatar must run before those results arrive.
 */
package vchat.account.login.editinfo.photowall

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FileUtils
import com.kevin.core.utils.LogUtil
import java.io.File
import vchat.common.greendao.user.UserBg
import vchat.common.helper.PermissionHelper
import vchat.common.manager.UserManager
import vchat.common.photoprocess.crop.view.CropImageBuilder
import vchat.common.picker.SingleImagePickerActivity
import vchat.common.widget.dialog.ImagePickDialog

/**
 * 头像选择处理器：封装选图 → 裁剪 → 权限 → 回调的完整流程。
 */
class AvatarSelectHelper(
    private val activity: Activity?,
    private val callback: ISelectCallback
) {

    interface ISelectCallback {
        fun onAvatarSelected(file: File, userBg: UserBg, index: Int)
        fun onVerifyRequired()
    }

    // ====== State ======
    private var currentIndex: Int = 0
    /**
     * Stays null until clickAvatar runs, and a crop result that arrives while it is null is
     * dropped.
     */
    private var selectedBg: UserBg? = null

    /**
     * 处理头像点击事件，弹出选图对话框。
     */
    fun clickAvatar(userBg: UserBg, index: Int) {
        LogUtil.d(AVATAR_TAG, "clickAvatar() position== $index")
        if (activity == null) return
        // These are stored before the dialog opens because the crop result comes back later
        // through handleActivityResult, which has no other way to know which slot was tapped.
        selectedBg = userBg
        currentIndex = index
        val dialog = ImagePickDialog(activity)
        dialog.showWithOptions(true, true)
        dialog.setClickListener(object : ImagePickDialog.ClickListener {
            override fun startAlbum() {
                PermissionHelper(activity).apply {
                    setSuccessListener(object : PermissionHelper.PermissionSuccessListener {
                        override fun onPermissionGranted(permission: String?) {
                            pickFromAlbum()
                        }
                    })
                }.requestPermissions(Manifest.permission_group.STORAGE)
            }

            override fun startCamera() {
                PermissionHelper(activity).apply {
                    setSuccessListener(object : PermissionHelper.PermissionSuccessListener {
                        override fun onPermissionGranted(permission: String?) {
                            takePhoto()
                        }
                    })
                }.requestPermissions(Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE)
            }
        })
    }

    /**
     * 处理 Activity 结果（选图、裁剪）。
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 返回数据
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (activity == null) return
        // 检查实名认证
        if (requestCode == REQUEST_CODE_SELECT_FROM_ALBUM) {
            // This check runs before the resultCode check. For album results, an MCN user whose
            // real_person_status and real_name_status are each INTERCEPT or REFUSED gets
            // onVerifyRequired even if the picker was cancelled, and no crop starts.
            val userInfo = UserManager.getInstance().userInfo
            if (userInfo.isMcnUser &&
                (UserManager.getInstance().userInfo.real_person_status == INTERCEPT ||
                    UserManager.getInstance().userInfo.real_person_status == REFUSED)) {
                if (UserManager.getInstance().userInfo.real_name_status == INTERCEPT ||
                    UserManager.getInstance().userInfo.real_name_status == REFUSED) {
                    callback.onVerifyRequired()
                    return
                }
            }
        }

        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_SELECT_FROM_ALBUM -> {
                // Album and camera images feed the same crop screen at a 1:1 ratio with
                // REQUEST_CODE_CROP, so both return to the crop branch below.
                val cropBuilder = CropImageBuilder.create(activity)
                val path = data?.let { SingleImagePickerActivity.getResult(it) }
                cropBuilder.setResourcePath(path)
                cropBuilder.setRequestCode(REQUEST_CODE_CROP)
                cropBuilder.setAspectRatio(1f)
                cropBuilder.build().start()
            }
            REQUEST_CODE_TAKE_A_PHOTO -> {
                val cropBuilder = CropImageBuilder.create(activity)
                // The camera route returns its image path in the filePath extra, while the album
                // path is read through SingleImagePickerActivity.getResult.
                val path = data?.getStringExtra("filePath")
                cropBuilder.setResourcePath(path)
                cropBuilder.setRequestCode(REQUEST_CODE_CROP)
                cropBuilder.setAspectRatio(1f)
                cropBuilder.build().start()
            }
            REQUEST_CODE_CROP -> {
                val saveFile = data?.getStringExtra("cropimage_savepath")
                // A missing or empty cropimage_savepath becomes null, and a path whose file does
                // not exist is skipped too, so onAvatarSelected fires only for a file on disk.
                val saveFile2 = if (saveFile.isNullOrEmpty()) null else File(saveFile)
                if (saveFile2 != null && FileUtils.isFileExists(saveFile2)) {
                    val oldBg = selectedBg ?: return
                    val userBg = UserBg(
                        oldBg.type,
                        "file://${saveFile2.absolutePath}",
                        oldBg.file,
                        oldBg.idx,
                        0
                    )
                    callback.onAvatarSelected(saveFile2, userBg, currentIndex)
                }
            }
        }
    }

    private fun takePhoto() {
        if (activity == null) return
        ARouter.getInstance()
            .build("/camera/camera")
            .navigation(activity, REQUEST_CODE_TAKE_A_PHOTO)
    }

    private fun pickFromAlbum() {
        if (activity == null) return
        SingleImagePickerActivity.start(activity, REQUEST_CODE_SELECT_FROM_ALBUM)
    }

    companion object {
        private const val AVATAR_TAG = "UploadAvatarHelper"
        private const val REQUEST_CODE_SELECT_FROM_ALBUM = 200
        private const val REQUEST_CODE_TAKE_A_PHOTO = 300
        private const val REQUEST_CODE_CROP = 400
        private const val INTERCEPT = 0
        private const val REFUSED = 3
    }
}
