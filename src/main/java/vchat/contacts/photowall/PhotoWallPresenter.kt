/*
 * Keeps a photo wall of the owner's profile backgrounds. It loads the saved backgrounds into slots
 * and pads them with empty slots up to nine. It uploads a picked image or video into the chosen
 * slot, showing progress in stages, and sends the resulting list to the server on save. changeItem
 * must run before addPhoto, because addPhoto writes into chosenItem. The items list is shared by
 * loadPhotos, collectBackgrounds, hasUnsavedChanges and save, and item changes are made on the
 * main dispatcher before showItem is called.
 */
package vchat.contacts.photowall

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils
import com.kevin.core.app.KlCore
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import vchat.common.entity.response.UserInfo
import vchat.common.greendao.user.User
import vchat.common.greendao.user.UserBg
import vchat.common.manager.MasterVerifyManager
import vchat.common.manager.UploadManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.NotifyUserException
import vchat.common.widget.CommonToast
import vchat.contacts.R
import java.io.ByteArrayOutputStream
import java.io.File

class PhotoWallPresenter : PhotoWallContract.Presenter() {

    /**
     * Slots in index order, replaced as a whole by loadPhotos on the main dispatcher and read by
     * collectBackgrounds to build the saved list.
     */
    private val items = ArrayList<PhotoWallContract.Item>()
    /**
     * Target slot for the next addPhoto; set by changeItem and never cleared in this class.
     */
    private var chosenItem: PhotoWallContract.Item? = null

    /**
     * Only type 1 backgrounds are checked and every other type passes; a null uploadingBg throws
     * RuntimeException before any check.
     */
    private fun validateVideo(item: PhotoWallContract.Item) {
        val background = item.uploadingBg ?: throw RuntimeException()
        if (background.type == 1) {
            val mmr = MediaMetadataRetriever()
            try {
                mmr.setDataSource(KlCore.getContext(), Uri.fromFile(File(background.file)))
                val millSecond =
                    mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toLong()
                LogUtil.d("jdoe", "$millSecond")
                // The limit is 300000 ms, so a 301000 ms clip throws and a 300000 ms clip passes.
                if (millSecond > 5 * 60 * 1000) {
                    throw NotifyUserException("This video is too large")
                }
            } finally {
                // Released in finally so the retriever is freed even when the duration check
                // throws.
                mmr.release()
            }

            val len = File(background.file).length()
            // 50 * 1024 * 1024 is 52428800 bytes; a file one byte larger is rejected.
            if (len > 50 * 1024 * 1024) {
                throw NotifyUserException("This video is too large")
            }
        }
    }

    /**
     * Takes the sync frame closest to 1 microsecond and encodes it as JPEG at quality 100; upload
     * uses these bytes as the thumbnail when a video has none.
     */
    private fun extractFirstFrame(path: String): ByteArray {
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(KlCore.getContext(), Uri.fromFile(File(path)))
            val bmp = mmr.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            val bos = ByteArrayOutputStream()
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            // The bitmap is recycled right after compressing because only the encoded bytes are
            // returned.
            bmp.recycle()
            return bos.toByteArray()
        } finally {
            mmr.release()
        }
    }

    // Uploads the background file, reports progress through the channel and closes it when done
    private suspend fun uploadWithProgress(
        background: UserBg,
        progress: Ref.IntRef,
        channel: Channel<Int>
    ): String? {
        try {
            val path = UploadManager.uploadFile(File(background.file))
            // Progress is set to 100 only after uploadFile returns, so the channel carries a
            // single value and no intermediate ones.
            progress.element = 100
            channel.send(progress.element)
            return path
        } finally {
            // Closing here ends the for loop over the channel in upload even when uploadFile
            // throws; without it that loop would keep waiting.
            channel.close()
        }
    }

    /**
     * Progress goes through stages: 1 at start, 10 after a video thumbnail, then 10 + x * 0.9 for
     * each channel value, then 100. Images skip the thumbnail stage.
     */
    private fun upload(item: PhotoWallContract.Item) {
        LogUtil.d("jdoe", "$item")
        val background = item.uploadingBg
        if (background != null) {
            exec(false) {
                withContext(ExecPresenter.mainDispatcher) {
                    item.setUploading(true)
                    item.setProgress(1)
                    mView?.showItem(item)
                }
                val channel = Channel<Int>()
                val progress = Ref.IntRef()
                var thumbnailPath: String? = null // null when the background is an image
                try {
                    // 验证视频时长
                    validateVideo(item)
                    // 如果是视频，上传缩略图
                    if (background.type == 1) {
                        // An existing thumbnail file is uploaded as it is; otherwise the first
                        // frame is extracted and uploaded under the name "<index>.jpeg".
                        thumbnailPath = if (background.thumbnail.isNullOrEmpty()) {
                            UploadManager.uploadBytes(
                                extractFirstFrame(background.file),
                                item.index.toString() + ".jpeg"
                            )
                        } else {
                            UploadManager.uploadFile(File(background.thumbnail))
                        }
                        // 缩略图上传完毕后，该个item占的百分比就变成10%
                        withContext(ExecPresenter.mainDispatcher) {
                            item.setProgress(10)
                            mView?.showItem(item)
                        }
                    }
                    LogUtil.d("jdoe", "$thumbnailPath")
                    progress.element = 0
                    // The file upload runs in a child coroutine while this coroutine drains the
                    // channel. Channel() is a rendezvous channel, so each send waits for the loop
                    // below to receive it.
                    val deferred = async {
                        uploadWithProgress(background, progress, channel)
                    }
                    LogUtil.d("jdoe", "block")
                    for (x in channel) {
                        withContext(ExecPresenter.mainDispatcher) {
                            // background 的进度是10 + (0-90)
                            item.setProgress((10 + x * 0.9).toInt())
                            mView?.showItem(item)
                        }
                    }
                    // A null upload path becomes an empty string and is stored as it is in
                    // defaultBg.
                    val filePath = deferred.await() ?: ""
                    LogUtil.d("jdoe", "$thumbnailPath  $filePath")

                    withContext(ExecPresenter.mainDispatcher) {
                        // A video gets type 1 with its own thumbnail; an image gets type 0 and
                        // uses its uploaded path as the thumbnail too.
                        item.defaultBg = (
                            if (thumbnailPath != null) {
                                UserBg(1, filePath, thumbnailPath)
                            } else {
                                UserBg(0, filePath, filePath)
                            }
                        )
                        item.setUploading(false)
                        item.setProgress(100)
                        mView?.showItem(item)
                    }
                } catch (e: Exception) {
                    // On failure the slot is reset but defaultBg is kept, so the earlier
                    // background stays in place; the exception is then rethrown to exec.
                    withContext(ExecPresenter.mainDispatcher) {
                        item.setUploading(false)
                        item.setProgress(0)
                        item.uploadingBg = null

                        mView?.showItem(item)
                    }
                    throw e
                } finally {
                    channel.close()
                }
            }
        }
    }

    /**
     * Skips slots still uploading and slots without a defaultBg; the order follows items.
     */
    private fun collectBackgrounds(): List<UserBg> {
        val newBgs = ArrayList<UserBg>()
        for (item in items) {
            if (!item.isUploading()) {
                item.defaultBg?.let { newBgs.add(it) }
            }
        }
        return newBgs
    }

    override fun changeItem(choose: PhotoWallContract.Item) {
        chosenItem = choose
    }

    override fun loadPhotos() {
        exec {
            val user = User.createOwner()
            val list = user.background_img

            val newItems = ArrayList<PhotoWallContract.Item>()

            // i carries over from the saved backgrounds to the placeholders, so indices run
            // without gaps: with 3 saved photos, they get 0..2 and the placeholders get 3..8.
            var i = 0
            list?.forEach {
                newItems.add(PhotoWallContract.Item(i++, it, null))
            }

            val photoCount = list?.size ?: 0
            // With 9 or more saved backgrounds the range is empty and no placeholders are added.
            for (remainingPlaceholder in 0 until 9 - photoCount) {
                newItems.add(PhotoWallContract.Item(i++, null, null))
            }
            withContext(ExecPresenter.mainDispatcher) {
                items.clear()
                items.addAll(newItems)
                items.forEach {
                    mView?.showItem(it)
                }
            }
        }
    }

    override fun hasUnsavedChanges(): Boolean {
        // 还有图片在上传期间，认为有改动
        for (item in items) {
            if (item.isUploading()) {
                return true
            }
        }

        // 新旧对比
        val newBgs = collectBackgrounds()
        val old = ArrayList<UserBg>()
        User.createOwner().background_img?.let { old.addAll(it) }
        // List equality compares elements in order using UserBg.equals, so reordering the same
        // backgrounds counts as a change.
        return newBgs != old
    }

    override fun addPhoto(userBg: UserBg) {
        LogUtil.i("asmith_video", userBg.toString())
        val item = chosenItem
        // Does nothing unless changeItem picked a slot first.
        if (item != null) {
            item.uploadingBg = userBg
            mView?.showItem(item)
            upload(item)
        }
    }

    override fun deleteItem(item: PhotoWallContract.Item) {
        // Clearing both fields makes collectBackgrounds skip this slot on the next save.
        item.defaultBg = null
        item.uploadingBg = null
        mView?.showItem(item)
    }

    override fun save() {
        // 如果还在上传就提示用户等待
        for (item in items) {
            if (item.isUploading()) {
                // This check runs before exec, so no request starts while any slot is uploading.
                CommonToast.show(R.string.text_please_wait_to_upload)
                return
            }
        }

        exec {
            // Sends the current nickname, the profile when it is non-empty, and the collected
            // backgrounds; the UserInfo the server returns replaces the local one.
            if (hasUnsavedChanges()) {
                MasterVerifyManager.getInstance()?.updateVerified(true)
                val params = hashMapOf<String, Any>()
                val userInfo = UserManager.getInstance().userInfo
                params["nickname"] = userInfo.nickname
                if (!TextUtils.isEmpty(userInfo.profile)) {
                    params["profile"] = userInfo.profile
                }
                params["background"] = collectBackgrounds()
                val builder = RestClient.builder()
                builder.setUrl("/user/userApi/UpdateUserInfo")
                builder.setParams(params)
                val newUserInfo = builder.toSyncClient(UserInfo::class.java).execute()
                UserManager.getInstance().updateUserInfo(newUserInfo)
            }
            // closePage is called even when nothing changed and no request was sent.
            mView?.let {
                withContext(ExecPresenter.mainDispatcher) {
                    it.closePage()
                }
            }
        }
    }
}
