package vchat.faceme.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.android.cameraview.CameraView
import com.kevin.core.app.KlCore
import kotlinx.coroutines.withContext
import vchat.common.mvp.ExecPresenter
import java.io.File
import java.io.FileOutputStream

/**
 * Keeps the last picture taken: decodes it for the preview, and on save writes it as a JPEG under
 * the cache folder "camera" and hands back the file's path. Saving before any picture shows the
 * camera again.
 */
class CameraPresenter : CameraContract.Presenter() {
    private var picture: Bitmap? = null

    override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
        exec(false) {
            val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
            withContext(ExecPresenter.mainDispatcher) {
                picture = bitmap
                if (bitmap == null) mView?.onShowCamera() else mView?.onLoadPreview(bitmap)
            }
        }
    }

    override fun save() {
        val bitmap = picture ?: return mView.onShowCamera()
        exec {
            val dir = File(KlCore.getContext().cacheDir, "camera")
            dir.mkdirs()
            val file = File(dir, "IMG_" + System.currentTimeMillis() + ".jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            withContext(ExecPresenter.mainDispatcher) {
                mView?.onSaveSucc(file.absolutePath)
            }
        }
    }
}
