/*
 * Lets the user pick one image from the gallery or camera, uploads it and then submits the
 * uploaded address as the say-hi album image. Tapping the image opens ImagePickDialog, and either
 * choice asks for permissions before it starts the picker or the camera screen for a result.
 * onActivityResult passes the returned local path to the registered NewUploadFilePresenter, whose
 * onUploadComplete stores the remote URL in uploadedUrl and shows the local file. The submit text
 * in the toolbar sends uploadedUrl through the main presenter, and onSubmitSuccess closes the
 * screen.
 */
package vchat.account.login.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.kevin.core.utils.LogUtil
import kotlinx.android.synthetic.main.activity_sayhi_album.*
import vchat.account.R
import vchat.account.login.contract.SayHiAlbumContract
import vchat.account.login.presenter.SayHiAlbumPresenter
import vchat.common.helper.PermissionHelper
import vchat.common.mvp.ForegroundActivity
import vchat.common.picker.SingleImagePickerActivity
import vchat.common.video.NewUploadFilePresenter
import vchat.common.video.UploadFileContract
import vchat.common.widget.CommonToast
import vchat.common.widget.dialog.ImagePickDialog

/**
 * 编辑相册
 */
class SayHiAlbumActivity : ForegroundActivity<SayHiAlbumContract.Presenter>(), SayHiAlbumContract.View, UploadFileContract.View {
    /**
     * The two request codes tell onActivityResult which screen returned, so they must stay
     * different.
     */
    private val albumRequestCode = 200
    private val cameraRequestCode = 300

    /**
     * Null until an upload finishes, and while it is null the submit click does nothing; a later
     * upload replaces it.
     */
    private var uploadedUrl: String? = null
    override fun createPresenter(): SayHiAlbumContract.Presenter = SayHiAlbumPresenter()

    override fun onUploadProgress(item: UploadFileContract.Item) {
    }

    override fun onError() {
    }


    /**
     * The preview uses the local file rather than the remote URL; the submit text changes colour
     * and add_layout is hidden.
     */
    override fun onUploadComplete(localPath: String, url: String) {
        LogUtil.d("kevin_sayhi", "upload success:$url")
        uploadedUrl = url
        sayhi_image.setImagePath(localPath)
        sayhi_album_toolbar.rightText.setTextColor(Color.parseColor("#FFFB543B"))
        add_layout.visibility = View.GONE
    }

    /**
     * Results other than RESULT_OK are ignored. The camera screen returns its path in the
     * "filePath" extra, and a missing path skips the upload. The gallery result is read with
     * SingleImagePickerActivity.getResult, but only when data is not null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == cameraRequestCode) {
                val path = data?.getStringExtra("filePath")
                LogUtil.d("kevin_sayhi", "camera file path:$path")
                if (path != null) {
                    getExtendPresenter(NewUploadFilePresenter::class.java).uploadFile(path)
                }
            } else if (requestCode == albumRequestCode && data != null) {
                val path = SingleImagePickerActivity.getResult(data)
                LogUtil.d("kevin_sayhi", "album file path:$path")
                getExtendPresenter(NewUploadFilePresenter::class.java).uploadFile(path)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sayhi_album)
        sayhi_album_toolbar.setTitle(R.string.sayhi_albumn)
        sayhi_album_toolbar.leftImage.setOnClickListener { finish() }
        sayhi_album_toolbar.rightText.visibility = View.VISIBLE
        sayhi_album_toolbar.rightText.text = getString(R.string.submit)
        sayhi_album_toolbar.rightText.setTextColor(Color.parseColor("#FF969998"))
        sayhi_album_toolbar.rightText.setOnClickListener {
            // Copied into a local val so the null check holds for the submit call.
            val url = uploadedUrl
            if (url != null) {
                mPresenter.submitAlbumImage(url)
            }
        }
        // Each tap builds a new dialog and a new permission helper.
        sayhi_image.setOnClickListener {
            val dialog = ImagePickDialog(this)
            dialog.showWithOptions(true, true)
            dialog.setClickListener(object : ImagePickDialog.ClickListener {
                override fun startAlbum() {
                    val permissionHelper = PermissionHelper(this@SayHiAlbumActivity)
                    permissionHelper.setSuccessListener(object : PermissionHelper.PermissionSuccessListener {
                        override fun onPermissionGranted(permission: String?) {
                            SingleImagePickerActivity.start(this@SayHiAlbumActivity, albumRequestCode)
                        }
                    })
                    // Both choices request the same permission groups, and the picker starts only
                    // from the success listener.
                    permissionHelper.requestPermissions(Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE)
                }

                override fun startCamera() {
                    val permissionHelper = PermissionHelper(this@SayHiAlbumActivity)
                    permissionHelper.setSuccessListener(object : PermissionHelper.PermissionSuccessListener {
                        override fun onPermissionGranted(permission: String?) {
                            // Opens the camera route for a result with cameraRequestCode; the path
                            // comes back through onActivityResult.
                            ARouter.getInstance().build("/camera/camera").navigation(this@SayHiAlbumActivity, cameraRequestCode)
                        }
                    })
                    permissionHelper.requestPermissions(Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE)
                }
            })
        }
    }

    override fun onCreateExtendPresenters() {
        // Registering the upload presenter here lets getExtendPresenter in onActivityResult find
        // it.
        registerExtendPresenter(NewUploadFilePresenter())
        super.onCreateExtendPresenters()
    }

    override fun onSubmitSuccess() {
        // Runs after the presenter reports the submission: shows the confirmation toast, then
        // closes.
        CommonToast.show(getString(R.string.submit_and_verify))
        finish()
    }
}
