/*
 * Returns a picked gallery image or video, a captured photo, or a recorded video to the caller as
 * a UserBg in the "PATH" extra. Image and photo results pass 0 as the first UserBg argument and
 * the path twice. Video results pass 1. Every handler sets RESULT_OK and then finishes, so one
 * launch yields one result, which the caller reads back through getResult.
 */
package vchat.common.picker

import android.app.Activity
import android.content.Intent
import kotlin.jvm.JvmField
import vchat.common.greendao.user.UserBg
import vchat.common.mvp.ForegroundPresenter

class SingleVideoPickerActivity : AbsGalleryPickerActivity<ForegroundPresenter<*>>() {

    companion object {
        @JvmStatic
        fun start(context: Activity, requestCode: Int) {
            context.startActivityForResult(Intent(context, SingleVideoPickerActivity::class.java), requestCode)
        }

        @JvmField
        var requestCode = 20004

        @JvmStatic
        fun getResult(intent: Intent): UserBg {
            // This throws when the "PATH" extra is missing, so read it only after RESULT_OK.
            return intent.getParcelableExtra("PATH")!!
        }
    }

    fun getRequestCode(): Int {
        return 30
    }

    override fun loadMedia() {
        getGalleryLoader().loadMediaFolders(40)
    }

    override fun onImagePicked(image: GalleryPickerContract.GalleryEntryImage) {
        val result = Intent()
        result.putExtra("PATH", UserBg(0, image.path, image.path))
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun onPhotoCaptured(path: String) {
        super.onPhotoCaptured(path)
        val result = Intent()
        result.putExtra("PATH", UserBg(0, path, path))
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun onVideoPicked(video: GalleryPickerContract.GalleryEntryVideo) {
        val result = Intent()
        // A null thumbnail becomes an empty string here. It does not fall back to the video path.
        result.putExtra("PATH", UserBg(1, video.thumbnail ?: "", video.path))
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun onVideoRecorded(path: String) {
        super.onVideoRecorded(path)
        val result = Intent()
        // The recorded path fills both string arguments, whereas a picked video puts its thumbnail
        // in the first one.
        result.putExtra("PATH", UserBg(1, path, path))
        setResult(Activity.RESULT_OK, result)
        finish()
    }

}
