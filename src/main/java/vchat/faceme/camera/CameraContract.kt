/*
 * Camera screen contract. The presenter takes a shot's raw bytes and a save request, and answers
 * through the view with a preview bitmap, a return to the camera, or the saved file's path.
 */
package vchat.faceme.camera

import android.graphics.Bitmap
import com.google.android.cameraview.CameraView
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * describe: 拍摄界面接口
 */
interface CameraContract {
    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun onPictureTaken(cameraView: CameraView, data: ByteArray)
        abstract fun save()
    }

    interface View : ForegroundView {
        fun onShowCamera()
        fun onLoadPreview(bitmap: Bitmap)
        fun onSaveSucc(filePath: String)
    }
}
