/*
 * Lets the user view, add and delete photos in an album of up to eight, with the presenter doing
 * all network work. Startup asks the presenter to load the album, and every load or commit result
 * comes back through showAlbum. Adding a photo opens a single-image picker, appends a local file
 * placeholder, sets the uploading lock and starts the upload. A successful upload swaps in the
 * returned URL and commits the whole list; a failed one drops the placeholder. Deleting commits
 * the list without that item, and the screen changes only when the server's reply reaches
 * showAlbum.
 */
package vchat.account.login.accost_album

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.kevin.core.utils.LogUtil

import kotlinx.android.synthetic.main.activity_accost_album.*

import vchat.account.R
import vchat.common.entity.MediaGalleryInfo
import vchat.common.greendao.user.UserBg
import vchat.common.mvp.ForegroundActivity
import vchat.common.picker.SingleImagePickerActivity
import vchat.common.widget.CommonToast
import vchat.common.widget.mediagallery.MediaGalleryActivity

@Route(path = "/self/accost_album")
class AccostAlbumActivity: ForegroundActivity<AccostAlbumContract.Presenter>(), AccostAlbumContract.View {
    /**
     * Set when an upload starts and cleared in showAlbum or on upload failure; while it is set,
     * pickPhoto and the delete callback return at once, so the list cannot change during an
     * upload.
     */
    private var uploading: Boolean = false
    /**
     * Item count taken when the picker opens, used as the index of the new placeholder; with three
     * photos it is 3, and that index returns through onPhotoUploaded.
     */
    private var photoCount: Int = 0

    override fun createPresenter() = AccostAlbumPresenter()

    override fun getLayoutId() = R.layout.activity_accost_album

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        setupViews()
        // Runs after setupViews so the callbacks and empty view exist before the first result
        // arrives.
        mPresenter.loadAlbum()
    }

    /**
     * Every load or commit result ends here, so this is where the upload lock is released. A
     * failed result leaves the current items on screen if there are any.
     */
    override fun showAlbum(list: List<UserBg>?, success: Boolean) {
        uploading = false
        if (list.isNullOrEmpty()) {
            // A successful but empty or null result really clears the list; a failure with null
            // data only refreshes visibility from what is already shown.
            if (success) recycler_view.setData(ArrayList<UserBg>())
            updateEmptyView(recycler_view.getData().isNotEmpty())
        } else {
            updateEmptyView(true)
            recycler_view.setData(list)
        }
    }

    /**
     * Replaces the local placeholder at index with the uploaded URL, then commits the whole list.
     * If the upload fails, the lock is cleared and the placeholder is removed.
     */
    override fun onPhotoUploaded(fileUrl: String, index: Int, success: Boolean) {
        // Built before the branch but used only on success; both of its URL fields get the
        // uploaded URL.
        val userBg = UserBg(0, fileUrl, fileUrl)
        if (success) {
            val list = recycler_view.getData()
            // Guards against an index past the end, in which case the commit still goes ahead
            // without the new photo.
            if (list.size > index) {
                list[index] = userBg
            }
            // A copy is sent so the request does not share the list the view holds; the lock stays
            // set until the commit result reaches showAlbum.
            mPresenter.commitAlbum(ArrayList(list))
        } else {
            uploading = false
            // Copied so the removal does not change the view's list before setData replaces it.
            val list = ArrayList(recycler_view.getData())
            if (list.size > index) list.removeAt(index)
            recycler_view.setData(list)
            updateEmptyView(list.isNotEmpty())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 500 must match the request code that pickPhoto passes to the picker.
        if (resultCode == Activity.RESULT_OK && requestCode == 500) {// 单选模式
            val imagePath = data?.let { SingleImagePickerActivity.getResult(it) }
            imagePath?.let {
                val userBg = UserBg(0, "file://$imagePath", "file://$imagePath", "", 1)
                recycler_view.addItem(userBg)

                // The lock is set before the upload call so that no second pick or delete can
                // start before the result comes back.
                uploading = true

                mPresenter.uploadPhoto(imagePath, photoCount)
            }
        }
    }

    private fun pickPhoto() {
        if (uploading) return

        val list = recycler_view.getData()
        // Eight is the cap; at eight or more items only a toast is shown and the picker does not
        // open.
        if (list.size < 8) {
            photoCount = list.size
            SingleImagePickerActivity.start(this, 500)
        } else {
            CommonToast.show("最多可设置8张照片哦~")
        }
    }

    /**
     * Shows exactly one of the empty view and the list.
     */
    private fun updateEmptyView(hasData: Boolean) {
        no_data_view.setVisibility(if (hasData) View.GONE else View.VISIBLE)
        recycler_view.setVisibility(if (hasData) View.VISIBLE else View.GONE)
    }

    private fun setupViews() {
        // Three callbacks in order: tapping a photo, tapping the add cell, and the trailing lambda
        // for deleting.
        recycler_view.setCallbacks(
                { data, position ->
                    LogUtil.d("AccostAlbumActivity", "clickPhoto() position== $position")
                    // Opens the gallery with only the tapped photo's thumbnail, so the start index
                    // is always 0.
                    MediaGalleryActivity.start(
                            this,
                            arrayListOf(
                                    MediaGalleryInfo(
                                            "",
                                            data.thumbnail,
                                            1
                                    )
                            ),
                            0
                    )
                },
                { _, position ->
                    LogUtil.d("AccostAlbumActivity", "clickAddPhoto() position== $position")
                    pickPhoto()
                }
        ) { _, position ->
            LogUtil.d("AccostAlbumActivity", "clickDeletePhoto() position== $position")
            // Deletes are ignored during an upload, because that commit would race the one
            // onPhotoUploaded sends.
            if (uploading) return@setCallbacks

            // Builds a copy without the tapped item and commits it; the item stays on screen until
            // showAlbum gets the server's list, and on failure it remains.
            val list = mutableListOf<UserBg>()
            recycler_view.getData()?.let { list.addAll(it) }
            if (list.size > position) list.removeAt(position)
            mPresenter.commitAlbum(list)
        }

        add_photo.setOnClickListener { pickPhoto() }

        toolbar.setTitle("招呼相册")
        toolbar.leftClick { finish() }

        // The three sample images load from fixed URLs, each with the default avatar as
        // placeholder.
        propose_first_image.apply {
            setPlaceholderResource(vchat.common.R.drawable.default_avatar)
            setImageUrl("https://cdn.example/icon/zhaohuxiangce1.png")
        }
        propose_second_image.apply {
            setPlaceholderResource(vchat.common.R.drawable.default_avatar)
            setImageUrl("https://cdn.example/icon/zhaohuxiangce2.png")
        }
        propose_third_image.apply {
            setPlaceholderResource(vchat.common.R.drawable.default_avatar)
            setImageUrl("https://cdn.example/icon/zhaohuxiangce3.png")
        }
    }
}
