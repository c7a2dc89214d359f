/*
 * Base screen for picking images and videos from device media, and for capturing new ones with the
 * camera. A GalleryPickerPresenter, registered as an extend presenter, loads the media folders and
 * calls back showFolders, showFolder and showEmptyState. The grid shows the entries of the current
 * folder, and a sliding panel holds the folder list. Tapping a camera entry starts photo capture
 * or video recording behind permission checks, and the results come back through onActivityResult.
 * Picked or captured paths go through open hooks (onImagePicked, onVideoPicked, onPhotoCaptured,
 * onVideoRecorded) into choose_view, so subclasses can change what a pick does.
 */
package vchat.common.picker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import java.io.File
import kotlinx.android.synthetic.main.gallery_picker_activity.*
import vchat.common.R
import vchat.common.camera.IntentUtil
import vchat.common.helper.PermissionHelper
import vchat.common.mvp.ForegroundActivity
import vchat.common.mvp.ForegroundPresenter
import vchat.common.util.SavePathUtils
import vchat.common.widget.CommonToast
import vchat.common.widget.dialog.TipsDialog

abstract class AbsGalleryPickerActivity<P : ForegroundPresenter<*>> : ForegroundActivity<P>(),
        GalleryPickerContract.View {
    private val permissionHelper by lazy {
        PermissionHelper(this)
    }
    /**
     * Built on the first camera error and reused after that, so repeated errors never stack
     * dialogs.
     */
    private var tipsDialog: TipsDialog? = null
    private val folderAdapter = Adapter()
    private val galleryAdapter = GalleryPickerAdapter()
    /**
     * Fetched on first use from the presenter registered in onCreateExtendPresenters, so it must
     * not be read before that registration has run.
     */
    private val loader by lazy {
        getExtendPresenter(GalleryPickerPresenter::class.java)
    }
    /**
     * Set just before the capture intent is launched and read back when request 200 returns; it
     * stays empty until the first capture.
     */
    private var photoPath = ""
    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        registerExtendPresenter(GalleryPickerPresenter())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gallery_picker_activity)
        // If read permission is already granted, media loads at once; otherwise it loads after the
        // grant, and a denial finishes the activity (see checkPermission).
        checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE) {
            loadMedia()
        }

        val manager = GridLayoutManager(this, 3)
        recycler_view.layoutManager = manager
        // Each cell gets this inset on all four sides, so two neighbouring cells end up 3dp apart
        // (1.5dp + 1.5dp).
        val spacing = DensityUtil.dpToPx(this, 1.5f)
        recycler_view.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(spacing, spacing, spacing, spacing)
            }
        })

        galleryAdapter.setOnItemClickListener(object : GalleryPickerAdapter.OnRecyclerViewItemClickListener {
            override fun onItemClick(item: GalleryPickerContract.IGalleryEntry, position: Int) {
                when (item) {
                    is GalleryPickerContract.GalleryEntryCameraImage -> {
                        tryOpenCamera()
                    }
                    is GalleryPickerContract.GalleryEntryCameraVideo -> {
                        recordVideo()
                    }
                    is GalleryPickerContract.GalleryEntryImage -> {
                        onImagePicked(item)
                    }
                    is GalleryPickerContract.GalleryEntryVideo -> {
                        // The limit gets one extra second of slack: with the default of 300
                        // seconds, any duration below 301000 is accepted and anything longer shows
                        // the toast.
                        if (item.duration < ((getMaxVideoSeconds() + 1) * 1000)) {
                            onVideoPicked(item)
                        } else {
                            CommonToast.show(this@AbsGalleryPickerActivity.getString(R.string.video_cannot_exceed, getMaxVideoSeconds().toString()))
                        }

                    }
                }
            }
        })
        recycler_view.adapter = galleryAdapter

        close.setOnClickListener {
            onCloseRequested()
        }

        recycler_view_folder.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler_view_folder.adapter = folderAdapter

        // In COLLAPSED state the panel only expands when folders exist, and the folder list is
        // reloaded on every expansion; dragging and other states are ignored.
        val onClickListener = {
            LogUtil.i("yaocheng", sliding_layout.panelState.toString())
            when (sliding_layout.panelState) {
                SlidingUpPanelLayout.PanelState.COLLAPSED -> {
                    if (!getGalleryLoader().isFolderMapEmpty()) {
                        sliding_layout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
                        getGalleryLoader().loadFolders()
                    }
                }
                SlidingUpPanelLayout.PanelState.EXPANDED -> {
                    sliding_layout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
                }
                else -> {

                }
            }
        }
        group.setOnClickListener { onClickListener() }

        // A valid row loads that folder, and the presenter then calls showFolder; the panel
        // collapses even when the position has no data.
        folderAdapter.setOnItemClickListener { adapter, view, position ->
            folderAdapter.data.getOrNull(position)?.let {
                getGalleryLoader().loadFolder(it.path)
            }
            sliding_layout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }
        // The folder switcher stays hidden until the first showFolder makes it visible.
        group.visibility = View.GONE
    }

    /**
     * If the permission is already granted, block runs synchronously; otherwise it runs from the
     * helper's success callback, and a denial finishes the activity.
     */
    protected fun checkPermission(permission: String, block: () -> Unit) {
        if (PermissionUtils.isGranted(permission)) {
            block()
        } else {
            LogUtil.i("yaocheng", "")
            val permissionHelper = PermissionHelper(this@AbsGalleryPickerActivity)
            permissionHelper.setSuccessListener {
                block()
            }
            permissionHelper.setFailListener { _, _, _ ->
                finish()
            }
            permissionHelper.requestPermissions(permission)
        }
    }

    /**
     * Every hook in this class passes true for isUrl, including hooks that receive local file
     * paths.
     */
    protected fun addChosenPath(path: String, isUrl: Boolean) {
        choose_view.addPath(path, isUrl)
    }

    protected open fun onPhotoCaptured(path: String) {
        addChosenPath(path, true)
    }

    /**
     * An empty path is ignored; both image and video picks reach choose_view through here unless a
     * subclass overrides it.
     */
    protected open fun handlePath(path: String) {
        if (path.isNotEmpty()) {
            addChosenPath(path, true)
        }
    }

    protected open fun onImagePicked(image: GalleryPickerContract.GalleryEntryImage) {
        handlePath(image.path)
    }

    protected open fun loadMedia() {
        getGalleryLoader().loadMediaFolders(63);
    }

    /**
     * Replaces the whole folder list each time it is called.
     */
    override fun showFolders(folders: List<GalleryPickerContract.LocalMediaFolder>) {
        folderAdapter.setNewData(folders)
        LogUtil.i("yaocheng", folders.size.toString())
    }

    /**
     * Also makes the folder switcher visible, which it is not until this first call.
     */
    override fun showFolder(folder: GalleryPickerContract.LocalMediaFolder) {
        group.visibility = View.VISIBLE
        toolbar_title.text = folder.name
        galleryAdapter.setData(folder.entries)
    }

    private fun startImageCapture(reject: () -> Unit) {
        val cameraIntent: Intent = Intent("android.media.action.IMAGE_CAPTURE")
        val tempFile = createImageFile()
        photoPath = tempFile.absolutePath
        LogUtil.i("yaocheng", "$photoPath")
        val fileUri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(this, "$packageName.fileprovider", tempFile)
        } else {
            fileUri = Uri.fromFile(tempFile)
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
        try {
            startActivityForResult(cameraIntent, 200)
        } catch (e: Exception) {
            LogUtil.e("yaocheng", "[cache]", e)
            reject()
        }
    }

    /**
     * The file name is the current time in milliseconds, so two calls in the same millisecond
     * would return the same file.
     */
    protected open fun createImageFile(): File {
        val path = File(SavePathUtils.getImageDir())
        if (!path.exists()) {
            path.mkdirs()
        }
        return File(path, "${System.currentTimeMillis()}.png")
    }

    protected open fun onVideoPicked(video: GalleryPickerContract.GalleryEntryVideo) {
        handlePath(video.path)
    }

    protected open fun onVideoRecorded(path: String) {
        addChosenPath(path, true)
    }

    protected open fun onCloseRequested() {
        finish()
    }

    /**
     * The folder arrow is hidden when the presenter holds no folders.
     */
    override fun showEmptyState() {
        toolbar_arrow.visibility = if (getGalleryLoader().isFolderMapEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Only RESULT_OK is handled. Request 200 reuses the photoPath stored at launch, and a recorded
     * video is delivered only when IntentUtil finds a file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                onPhotoCaptured(photoPath)
            } else if (requestCode == IntentUtil.REQUEST_RECORD_VIDEO) {
                val videoFile = IntentUtil.getRecordedVideo(this, true)
                if (videoFile != null) {
                    LogUtil.d("wenbo_profile", "Video record success :" + videoFile.absolutePath)
                    onVideoRecorded(videoFile.absolutePath)
                }
            }
        }
    }

    /**
     * Back goes through the same hook as the close button, so subclasses can intercept both in one
     * place.
     */
    override fun onBackPressed() {
        onCloseRequested()
    }

    /**
     * Both camera and write permission are needed. When either is missing, they are requested
     * under PERMISSION_REQUEST_ID, and onRequestPermissionsResult retries the capture after a
     * grant.
     */
    private fun tryOpenCamera() {
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startImageCapture {
                showCameraError()
            }
        } else {
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSION_REQUEST_ID)
        }
    }

    /**
     * REQUEST_RECORD_VIDEO serves both as the permission request code and as the activity request
     * code; the two arrive through separate callbacks.
     */
    private fun recordVideo() {
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            IntentUtil.startRecordVideo(this, SavePathUtils.videoDir,
                    getMaxVideoSeconds(), IntentUtil.REQUEST_RECORD_VIDEO)
        } else {
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), IntentUtil.REQUEST_RECORD_VIDEO)
        }
    }

    /**
     * Used both as the recording limit passed to IntentUtil and as the duration check for picked
     * videos.
     */
    protected open fun getMaxVideoSeconds(): Int {
        return 300
    }

    /**
     * Permission state is re-queried here rather than read from grantResults. Any denial of either
     * permission ends in the camera error dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_ID -> {
                if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    startImageCapture {
                        showCameraError()
                    }
                } else {
                    showCameraError()
                }
            }
            IntentUtil.REQUEST_RECORD_VIDEO -> {
                if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    IntentUtil.startRecordVideo(this, SavePathUtils.videoDir,
                            getMaxVideoSeconds(), IntentUtil.REQUEST_RECORD_VIDEO)
                } else {
                    showCameraError()
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled. show is skipped while it is already visible.
     */
    private fun showCameraError() {
        if (tipsDialog == null) {
            tipsDialog = TipsDialog.builder().apply {
                setTitle("Camera Error")
                setContent("Can't connect to camera, please retry!")
                setCancelable(false)
            }.build(this)
        }

        tipsDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    protected fun getGalleryLoader(): GalleryPickerPresenter {
        return loader
    }

    companion object {
        /**
         * Request code matched in onRequestPermissionsResult to resume photo capture.
         */
        const val PERMISSION_REQUEST_ID = 16843
    }


    /**
     * Folder rows show the cover entry's path (null when there is no cover), the folder name and
     * its entry count.
     */
    class Adapter : BaseQuickAdapter<GalleryPickerContract.LocalMediaFolder, BaseViewHolder>(R.layout.list_folder_item) {
        override fun convert(helper: BaseViewHolder, item: GalleryPickerContract.LocalMediaFolder) {
            helper.getView<FaceImageView>(R.id.face_image_view).setImageUrl(item.cover?.path)
            helper.setText(R.id.title, item.name)
            helper.setText(R.id.des, item.count.toString())
        }
    }
}
