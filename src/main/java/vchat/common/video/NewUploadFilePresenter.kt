/*
 * Uploads a user-chosen file through UploadManager and reports the result to the presenter's view.
 * The plain upload passes the returned URL to the view on success. The progress variant wraps the
 * upload in an UploadFileContract.Item and pushes its uploading flag and progress to the view on
 * the main dispatcher at each stage. For a UserBg of type 1, it can first check duration and size
 * limits, then uploads a frame from the start of the local video as a JPEG cover before uploading
 * the file itself. The finished item carries the remote URLs, the duration in seconds and the
 * local file size.
 */
package vchat.common.video

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.kevin.core.app.KlCore
import com.kevin.core.utils.LogUtil
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import vchat.common.R
import vchat.common.greendao.user.UserBg
import vchat.common.manager.UploadManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.mvp.NotifyUserException

class NewUploadFilePresenter : UploadFileContract.Presenter() {

    /**
     * Returns full-quality JPEG bytes of the sync frame closest to 1 microsecond into the video,
     * which is a keyframe near the start. The bitmap is recycled once it is compressed, and the
     * retriever is released in finally even if decoding throws.
     */
    private fun extractFirstFrame(path: String): ByteArray {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(KlCore.getContext(), Uri.fromFile(File(path)))
            val bitmap = retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            val bos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            bitmap.recycle()
            return bos.toByteArray()
        } finally {
            retriever.release()
        }
    }

    // Videos are limited to 300000 ms and 52428800 bytes
    private fun checkSizeLimits(userBg: UserBg) {
        // Only type 1 entries are checked. Duration is tested before size, so a file over both
        // limits fails with the duration message. 300000 ms is 5 minutes, and 52428800 bytes is 50
        // MiB.
        if (userBg.type == 1) {
            val duration = readDuration(userBg)
            if (duration > 300000L) {
                throw NotifyUserException(context.getString(R.string.this_video_is_too_large))
            }
            val fileSize = readFileSize(userBg)
            if (fileSize > 52428800) {
                throw NotifyUserException("This video is too large")
            }
        }
    }

    /**
     * Returns the metadata duration in milliseconds, or 0 for any type other than 1. If the
     * duration metadata is missing, parseLong throws a NumberFormatException.
     */
    private fun readDuration(userBg: UserBg): Long {
        if (userBg.type != 1) {
            return 0
        }
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(KlCore.getContext(), Uri.fromFile(File(userBg.file)))
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val du = java.lang.Long.parseLong(duration)
            LogUtil.d("jordan", du.toString())
            return du
        } finally {
            retriever.release()
        }
    }

    /**
     * Size in bytes of the local file; File.length gives 0 when the file does not exist.
     */
    private fun readFileSize(userBg: UserBg): Long {
        return File(userBg.file).length()
    }

    override fun uploadFile(path: String) {
        exec(object : ExecPresenter.Exec<String?>() {
            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                val view = mView
                view?.onError()
            }

            @Throws(Exception::class)
            override fun fetchValueSync(): String? {
                return UploadManager.uploadFile(File(path))
            }

            // A null URL is dropped without any callback, so the view hears neither success nor
            // error.
            override fun onGetValueSuccessful(url: String?) {
                if (isViewAttached && url != null) {
                    mView.onUploadComplete(path, url)
                }
            }
        })
    }

    override fun uploadProgessFile(userBg: UserBg, shouldResize: Boolean, type: Int) {

        exec(false) {

            // Progress is 0 at the start and 10 once the cover is uploaded. After that it is 10
            // plus 90 percent of each value read from proChannel.
            UploadFileContract.Item(null, type).apply {
                withContext(ExecPresenter.mainDispatcher) {
                    setUploading(true)
                    setProgress(0)
                    mView?.onUploadProgress(this@apply)
                }
            }.also { item ->

                val count = Ref.IntRef()
                count.element = 0
                // A rendezvous channel: each send suspends until the loop below receives the
                // value.
                val proChannel = Channel<Int>()
                val coverUrl = Ref.ObjectRef<String?>().also { it.element = null }
                try {
                    if (shouldResize && userBg.type == 1) {
                        checkSizeLimits(userBg)
                    }

                    if (userBg.type == 1) {
                        coverUrl.element = UploadManager.uploadBytes(extractFirstFrame(userBg.file), "file.jpeg")
                    }

                    withContext(ExecPresenter.mainDispatcher) {
                        item.setProgress(10)
                        mView?.onUploadProgress(item)
                    }

                    // Uploads the file and reports progress through proChannel, closing it when done
                    val url = async {
                        try {
                            val result = UploadManager.uploadFile(File(userBg.file))
                            count.element = 100
                            proChannel.send(count.element)
                            result
                        } finally {
                            proChannel.close()
                        }
                    }

                    // The loop ends when the async block closes the channel, whether the upload
                    // succeeded or threw. Then await either returns the URL or rethrows into the
                    // catch below.
                    for (pro in proChannel) {
                        withContext(ExecPresenter.mainDispatcher) {
                            // For example, pro 50 gives 10 + 45 = 55, and pro 100 gives exactly
                            // 100.
                            item.setProgress((10 + pro * 0.9).toInt())
                            mView?.onUploadProgress(item)
                        }
                    }

                    val remoteUrl = url.await() ?: ""
                    LogUtil.d("alex_profile", coverUrl.element.toString() + "  " + remoteUrl)

                    withContext(ExecPresenter.mainDispatcher) {
                        // A type 1 entry gets the uploaded frame URL as its cover; any other type
                        // reuses the file URL in both fields. The duration is stored in whole
                        // seconds, so 125400 ms becomes 125.
                        val newUserBg = if (coverUrl.element != null) UserBg(1, coverUrl.element.toString(), remoteUrl) else UserBg(0, remoteUrl, remoteUrl)
                        item.setUserBg(newUserBg)
                        item.setUploading(false)
                        item.setProgress(100)
                        item.setDuration((readDuration(userBg) / 1000).toInt())
                        item.setSize(readFileSize(userBg))
                        mView?.onUploadProgress(item)
                    }
                } catch (ex: Exception) {
                    LogUtil.e("alex_profile", ex.message, ex)
                    // The item is reset and the view is told before the exception is rethrown, so
                    // exec also sees the failure.
                    withContext(ExecPresenter.mainDispatcher) {
                        item.setUploading(false)
                        item.setProgress(0)
                        mView?.onUploadProgress(item)
                        mView?.onError()
                    }
                    throw ex
                } finally {
                    // Closing an already closed channel has no effect, so this is safe after a
                    // normal run. It also covers failures that happen before the async block
                    // starts.
                    proChannel.close()
                }
            }
        }
    }
}
