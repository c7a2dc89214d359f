/*
 * Shows a camera preview with a beauty panel. Capture starts only after camera permission is
 * granted, and the camera is torn down once when the screen exits. The close button, a denied
 * permission, an incoming call event and onStop all route through finish, and onDestroy calls
 * releaseCamera directly. The two flags make both paths idempotent, so whichever runs first
 * releases the event bus subscription, the capture and the preprocessor.
 */
package vchat.common.beauty

import android.Manifest
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.brinotia.deercommon.base.BaseActivity
import com.brinotia.deercommon.basemvp.BasePresenter
import io.agora.capture.video.camera.CameraManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.R
import vchat.common.event.ReceiveCallEvent
import vchat.common.helper.PermissionHelper
import vchat.common.manager.ConfigManager

@Route(path = "/common/beauty/preview")
open class BeautyPreviewActivity : BaseActivity<BasePresenter<*>>() {

    /**
     * Set only by releaseCamera, so teardown work runs on the first call and later calls return
     * early.
     */
    private var cameraReleased = false
    private var finished = false

    /**
     * Guarded because onStop, the close button and a call event can each call this; only the first
     * call finishes the activity and releases the camera.
     */
    override fun finish() {
        if (!finished) {
            super.finish()
            releaseCamera()
            finished = true
        }
    }

    // Runs only once, whether reached from finish() or onDestroy().
    private fun releaseCamera() {
        if (cameraReleased) {
            return
        }
        EventBus.getDefault().unregister(this)
        CameraManager.getInstance().stopCapture()
        // The safe call skips this step if the panel view is absent; the panel's effects are
        // applied before the preprocessor is stopped.
        findViewById<BeautyPanelView>(R.id.beauty_panel_view)?.apply {
            applyEffects()
        }
        val processor = CameraManager.getInstance().getPreprocessor()
        if (processor != null) {
            processor.stop()
        }
        cameraReleased = true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_beauty_preview
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        requestCameraPermission()
        CameraManager.getInstance().getPreprocessor()

        findViewById<AppCompatImageView>(R.id.ic_finish).setOnClickListener { finish() }
        findViewById<AppCompatImageView>(R.id.ic_switch_camera).setOnClickListener {
            CameraManager.getInstance().switchCamera()
        }
        BeautyEffectManager.getInstance().downloadMakeupResources()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the unregister in releaseCamera, which the cameraReleased flag keeps to a
        // single call.
        EventBus.getDefault().register(this)
        CameraManager.getInstance().getPreprocessor()?.apply {
            activityIn()
        }
    }

    private fun requestCameraPermission() {
        val permissionHelper = PermissionHelper(this)
        permissionHelper.setSuccessListener(object : PermissionHelper.PermissionSuccessListener {
            override fun onPermissionGranted(permission: String?) {
                startCamera()
            }
        })
        permissionHelper.setFailListener(object : PermissionHelper.PermissionFailListener {
            override fun deny(permissions: String?, machine: String?, force: Int) {
                finish()
            }
        })
        // The result arrives through the listeners above: a grant starts capture, and a denial
        // closes the screen.
        permissionHelper.requestPermissions(Manifest.permission_group.CAMERA)
    }

    fun startCamera() {
        val dynamicConfig = ConfigManager.getInstance().configInfo.getServerConfig(this)
        val dynamicEncoder = dynamicConfig.encoder
        // The picture size is fixed at 1280 by 960; only the frame rate comes from the server
        // encoder config.
        CameraManager.getInstance().setPictureSize(1280, 960)
        CameraManager.getInstance().setFrameRate(dynamicEncoder.fps)
        CameraManager.getInstance().startCapture()
    }

    /**
     * Delivered on the main thread, so an incoming call closes the preview there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReceiveCallEvent) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseCamera()
    }

    /**
     * Leaving the foreground closes the preview rather than pausing it.
     */
    override fun onStop() {
        super.onStop()
        finish()
    }
}
