/*
 * Lets a caller pick a single image and returns its file path as a plain String in the "PATH"
 * extra. The handlePath override runs the base version first, then sets RESULT_OK with the path
 * and finishes.
 */
package vchat.common.picker

import android.app.Activity
import android.content.Intent
import vchat.common.mvp.ForegroundPresenter

class SingleImagePickerActivity : AbsGalleryPickerActivity<ForegroundPresenter<*>>() {

    companion object {
        @JvmStatic
        fun start(context: Activity, requestCode: Int) {
            context.startActivityForResult(Intent(context, SingleImagePickerActivity::class.java), requestCode)
        }

        @JvmStatic
        fun getResult(intent: Intent): String {
            // Throws if "PATH" is absent; only handlePath sets it, together with RESULT_OK.
            return intent.getStringExtra("PATH")!!
        }
    }

    override fun loadMedia() {
        getGalleryLoader().loadMediaFolders(3)
    }

    override fun handlePath(path: String) {
        super.handlePath(path)
        val result = Intent()
        result.putExtra("PATH", path)
        // The result has to be set before finish so that the caller receives the path.
        setResult(Activity.RESULT_OK, result)
        finish()
    }

}
