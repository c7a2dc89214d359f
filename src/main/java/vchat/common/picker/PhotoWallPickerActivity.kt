/*
 * Lets a caller pick one gallery image or video, or capture a photo, and returns it as a UserBg in
 * the "PATH" extra. Start it with start and read the value with getResult. Every handler sets
 * RESULT_OK and then finishes, so each launch returns one item.
 */
package vchat.common.picker

import android.app.Activity
import android.content.Intent
import vchat.common.greendao.user.UserBg
import vchat.common.mvp.ForegroundPresenter

open class PhotoWallPickerActivity : AbsGalleryPickerActivity<ForegroundPresenter<*>>() {

    companion object {
        @JvmStatic
        fun start(context: Activity, requestCode: Int) {
            context.startActivityForResult(Intent(context, PhotoWallPickerActivity::class.java), requestCode)
        }

        @JvmStatic
        fun getResult(intent: Intent): UserBg {
            // The non-null assertion throws when "PATH" is absent, for example when the screen
            // closed without a pick, so call this only after RESULT_OK.
            return intent.getParcelableExtra("PATH")!!
        }
    }

    override fun loadMedia() {
        getGalleryLoader().loadMediaFolders(27)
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
        // A video without a thumbnail passes an empty string in that slot. Videos pass 1 as the
        // first UserBg argument, where images and photos pass 0.
        result.putExtra("PATH", UserBg(1, video.thumbnail ?: "", video.path))
        setResult(Activity.RESULT_OK, result)
        finish()
    }

}
