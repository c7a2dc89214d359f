/*
 * Shows a live back-camera preview using the android.hardware.Camera API. The camera opens in the
 * constructor. Preview starts when the SurfaceHolder reports its surface, or on a private
 * SurfaceTexture when the view is still unattached at the time init's posted check runs. Detaching
 * releases the camera and texture, and a later attach reopens the camera, leaving preview to the
 * next surface callback. A click on the view requests autofocus.
 */
package vchat.common.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import vchat.common.R;
import vchat.common.util.CamParaUtil;

public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback, View.OnClickListener {
    public CameraSurfaceView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    /**
     * Returns the index of the first camera facing the requested way, or -1 when none matches or
     * the query throws.
     */
    private int findCameraId(boolean isFront)
    {
        try {
            int i = 0;
            Camera.CameraInfo localCameraInfo = new Camera.CameraInfo();
            int cnt = Camera.getNumberOfCameras();
            int id = isFront ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            while (i < cnt) {
                Camera.getCameraInfo(i, localCameraInfo );
                if (localCameraInfo.facing == id) {
                    return i;
                }
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Touches are handled by the base class so the click listener can fire.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        if (camera != null) {
            camera.autoFocus(null);
        }
    }

    private void openCamera() {

        // Falls back to camera 0 when no back camera is reported. If opening fails, the camera
        // stays null, an error toast is shown, and every later preview call returns early.
        cameraId = findCameraId(false);
        if(cameraId == -1){
            cameraId = 0;
        }

        try {
            camera = Camera.open(cameraId);
        } catch (Exception e) {
            camera = null;
        }
        if(camera == null){
            CommonToast.showError(StringUtils.getString(R.string.common_camera_dialog_title));
            return;
        }
    }
    private byte[] previewBuffer;
    /**
     * Sets preview and picture size, JPEG output, auto focus and display rotation on the current
     * parameters. It then binds either the texture or the holder and starts preview. Any failure
     * releases the camera.
     */
    private void startPreview() {
        if (camera == null) {
            return;
        }
        try {
            cameraParameters = camera.getParameters();
            cameraParameters.setPreviewFormat(previewFormat);//图像输出格式
            cameraParameters.setRotation(0);
            List<Camera.Size> sizes = cameraParameters.getSupportedPreviewSizes();
            // The target size passes screen height as width and screen width as height.
            Camera.Size size = CamParaUtil.findBestSize(sizes, 1500, camera.new Size(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth()));
            cameraParameters.setPreviewSize(size.width,size.height);
            // The buffer holds one frame. NV21 is 12 bits per pixel, so 1280x720 needs
            // 1280*720*12/8 = 1,382,400 bytes.
            previewBuffer = new byte[size.width * size.height * ImageFormat.getBitsPerPixel(previewFormat)/8];
            List<Camera.Size> picSizes = cameraParameters.getSupportedPictureSizes();
            Camera.Size picSize = CamParaUtil.findBestSize(picSizes, 1500, camera.new Size(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth()));
            cameraParameters.setPictureSize(picSize.width,picSize.height);
            List<Integer> formats = cameraParameters.getSupportedPictureFormats();
            if(CamParaUtil.isSupportedFormat(formats, ImageFormat.JPEG)){
                cameraParameters.setPictureFormat(ImageFormat.JPEG);
                cameraParameters.setJpegQuality(100);
            }
            List<String> focusModes = cameraParameters.getSupportedFocusModes();
            if(CamParaUtil.isSupportedFocusMode(
                    focusModes,"auto")){
                cameraParameters.setFocusMode("auto");
            }
            //设置显示的偏转角度
            if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
                cameraParameters.set("orientation", "portrait");
                // Portrait rotates the displayed preview by 90 degrees; landscape leaves it at 0.
                camera.setDisplayOrientation(90);
            } else {
                cameraParameters.set("orientation", "landscape");
                camera.setDisplayOrientation(0);
            }
            if(usePreviewTexture){
                camera.setPreviewTexture(surfaceTexture);
                // Texture mode queues one buffer for frame callbacks; the holder path uses none.
                camera.addCallbackBuffer(previewBuffer);
            }else{
                camera.setPreviewDisplay( surfaceHolder);//通过surfaceview显示取景画面
            }
            camera.setParameters(cameraParameters);
            camera.startPreview();
        } catch (Exception e) {
            releaseCamera();
            return;
        }
        try {
            // A separate try triggers an initial focus only when the applied mode is auto or
            // macro. Errors here are ignored, so the running preview is kept.
            Camera.Parameters tmpParameters = camera.getParameters();
            String tmpFocusMode = tmpParameters.getFocusMode();
            if ("auto".equals(tmpFocusMode) || "macro".equals(tmpFocusMode)) {
                camera.autoFocus(null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clears the callback that matches the current mode, then stops. Errors are ignored, and the
     * camera stays open.
     */
    private void stopPreview() {
        if (camera == null) {
            return;
        }
        try {
            if(usePreviewTexture){
                camera.setPreviewCallbackWithBuffer(null);
                camera.stopPreview();
            }else {
                camera.setPreviewCallback(null);
                camera.stopPreview();
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Only a view that was previously detached reopens; the first attach relies on the camera
        // opened in init.
        if (releasedOnDetach) {
            releasedOnDetach = false;
            // A new texture is needed because onDetachedFromWindow released the old one.
            surfaceTexture = new SurfaceTexture(10);
            openCamera();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseCamera();
        surfaceTexture.release();
        releasedOnDetach = true;
    }

    private void releaseCamera() {
        try {
            if (camera != null) {
                camera.setPreviewCallback(null);
                camera.setPreviewCallbackWithBuffer(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        } catch (Exception e) {

        }
    }


    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    private SurfaceHolder surfaceHolder;

    private SurfaceTexture surfaceTexture;

    /**
     * Set to true by init's posted check when the view was not attached by then. From that point,
     * every start binds the SurfaceTexture instead of the holder.
     */
    private boolean usePreviewTexture = false;

    private Camera camera;
    private Camera.Parameters cameraParameters;
    private int cameraId;

    /**
     * The camera opens before the holder callback is registered, so surfaceCreated finds it. The
     * posted check runs later and switches to texture mode only if onAttachedToWindow has not run
     * by then.
     */
    public void init(Context context) {
        openCamera();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = Configuration.ORIENTATION_LANDSCAPE;
        }
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        surfaceTexture = new SurfaceTexture(10);
        setOnClickListener(this);
        post(new Runnable() {
            @Override
            public void run() {
                if (!attached) {
                    usePreviewTexture = true;
                    startPreview();
                }
            }
        });
    }

    boolean attached = false;

    private boolean releasedOnDetach = false;

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Stopping first lets the new surface replace the old binding.
        stopPreview();
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopPreview();
        // In texture mode, preview restarts on the texture so it continues without the surface.
        if(usePreviewTexture){
            startPreview();
        }
    }

    /**
     * Preview pixel format, which also sizes previewBuffer. Subclasses may change it before
     * preview starts.
     */
    protected int previewFormat = ImageFormat.NV21;
}
