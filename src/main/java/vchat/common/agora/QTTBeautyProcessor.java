/*
 * Wraps a DuMix AR controller as a camera preprocessor that replaces each captured texture with a
 * beauty-processed one. activityIn builds the controller from the stored EGL context, copies the
 * bundled filter assets into app storage, submits the bundled license and hooks face detection. On
 * each frame processFrame builds the input and output texture pair once, calls setup once,
 * renders, and swaps the frame's texture id for the output texture. The setters forward face, skin
 * and color values to the controller, scaling some of them, and do nothing while no controller
 * exists. stop and release tear everything down so the next activityIn starts from nothing.
 */
package vchat.common.agora;

import android.content.Context;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.ar.ARType;
import com.baidu.ar.DefaultParams;
import com.baidu.ar.DuMixCallback;
import com.baidu.ar.DuMixController;
import com.baidu.ar.DuMixErrorType;
import com.baidu.ar.DuMixInput;
import com.baidu.ar.DuMixOutput;
import com.baidu.ar.arrender.IGLRenderer;
import com.baidu.ar.arrender.Texture;
import com.baidu.ar.auth.IDuMixAuthCallback;
import com.baidu.ar.bean.MirriorType;
import com.baidu.ar.bean.RotationType;
import com.baidu.ar.bean.ScaleType;
import com.baidu.ar.face.FaceListener;
import com.baidu.ar.face.IFace;
import com.baidu.ar.face.IFaceResultData;
import com.baidu.ar.filter.FilterParam;
import com.blankj.utilcode.util.SPUtils;
import com.orhanobut.logger.Logger;

import io.agora.capture.video.camera.VideoCaptureFrame;
import io.agora.framework.modules.channels.VideoChannel;
import io.agora.framework.modules.processors.IFaceListener;
import io.agora.framework.modules.processors.IPreprocessor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import vchat.common.beauty.BeautyEffectManager;

/**
 * Runs a face and beauty pass on each captured camera texture and hands the result downstream.
 * Frames pass through only after activityIn has run and the engine's setup callback has set
 * authorized.
 */
public class QTTBeautyProcessor implements IPreprocessor {
    /**
     * Used for the files directory, the asset manager and controller creation; processFrame's
     * parameter of the same name shadows it there.
     */
    private final Context context;

    public QTTBeautyProcessor(Context context) {
        this.context = context;
    }

    /**
     * Null before activityIn and after release, which is why each setter checks it first.
     */
    protected DuMixController duMixController;
    private boolean authorized;
    /**
     * Set last in activityIn and cleared by stop; release on its own leaves it unchanged.
     */
    private boolean active;
    /**
     * Reset only by release, so a fresh controller gets a fresh setup call.
     */
    private boolean pipelineReady;
    /**
     * A single slot: adding a listener replaces the previous one.
     */
    private IFaceListener facelistener;
    /**
     * Only stored here; it takes effect at the next activityIn.
     */
    private EGLContext sharedContext;
    /**
     * The texture the engine renders into; its id is what processFrame writes back into the frame.
     */
    public GLTexture glTexture;
    private DuMixInput duMixInput;
    private DuMixOutput duMixOutput;
    private Texture inputTexture;
    private Texture outputTexture;

    /**
     * Each method only logs, so the license check's outcome never feeds into authorized or any
     * other field.
     */
    private final IDuMixAuthCallback authCallback = new IDuMixAuthCallback() {
        @Override
        public void onResult(boolean result) {
            Log.e("TurboEngine", "duMixAuthCallback onResult : " + result);
        }

        @Override
        public void onFeatureRejected(int feature) {
            Log.e("TurboEngine", "duMixAuthCallback onResult : ");
        }

        @Override
        public void onAvailFeaturesUpdate(List<Integer> features) {
            Log.e("TurboEngine", "duMixAuthCallback onResult : ");
        }
    };

    /**
     * Passed to setup in setupPipeline; onSetup is the only method here that changes state.
     */
    private final DuMixCallback duMixCallback = new DuMixCallback() {
        @Override
        public void onSetup(boolean success, DuMixInput duMixInput, DuMixOutput duMixOutput) {
            Log.e("TurboEngine", "onSetup result" + success);
            // This path holds the files copyArFilterAssets copied in activityIn, so that copy has to
            // finish before the first frame arrives.
            String path = context.getFilesDir().getPath() + "/assets/arFilterInit";
            // The controller can already be null here if release ran before the callback arrived.
            if (duMixController != null) {
                duMixController.updateFilterCase(path);
                //这里加载美颜部分
                BeautyEffectManager.getInstance().applySelectedEffects();
            }
            // This is the only place authorized becomes true, and only when success is set.
            // Until then processFrame returns null for every frame.
            authorized = success;

        }

        @Override
        public void onRelease() {

        }

        @Override
        public void onCaseCreate(boolean result, String caseId, String path) {
            Log.e("TurboEnginedevuser", "onCaseCreate");
        }

        @Override
        public void onCaseDestroy() {
            Log.e("TurboEnginedevuser", "onCaseDestroy");
        }

        @Override
        public void onError(DuMixErrorType type, String caseId, String errorMsg) {
            Log.e("TurboEnginedevuser", "onError" + caseId + errorMsg);
        }
    };

    /**
     * Reads the whole license asset into one buffer sized by available() and hands it to
     * checkAuth; any failure is printed and swallowed, so activityIn goes on.
     */
    private void loadAuthLicense() {
        try {
            InputStream is = context.getResources().getAssets().open("dumixar.license");
            int lenght = is.available();
            byte[] buffer = new byte[lenght];
            is.read(buffer);
            duMixController.checkAuth(buffer, authCallback);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Used only when an older input wrapper is being replaced.
     */
    private void releaseTexture(Texture tex) {
        duMixController.getGLRenderer().destroyTexture(tex);
    }

    /**
     * The shared context lets the engine read the capture texture ids directly, which
     * setUseTextureIO depends on. It comes from setSharedContext, so setSharedContext has to be called
     * before activityIn.
     */
    private void initDuMixController(EGLContext sharedContext) {
        // Texture IO keeps frames on the GPU; face and beauty filters are both switched on so the
        // face and skin setters have something to act on.
        DefaultParams params = new DefaultParams();
        params.setUseTextureIO(true);
        params.setShareContext(sharedContext);
        params.setUseFaceFilter(true);
        params.setUseBeautyFilter(true);
        params.enableLog(true);
        params.setFaceAlgoModelPath("file:///android_asset/faceModels/");
        duMixController = DuMixController.getInstance(context, params);
    }

    /**
     * If the face AR proxy is unavailable no listener is set, and onFaceDetected is never called.
     */
    private void registerFaceListener() {
        IFace ar = duMixController.getARProxyManager().getFaceAR();
        if (ar != null) {
            ar.setFaceListener(new FaceListener() {
                @Override
                public void onFaceResult(Object object) {
                    if (object instanceof IFaceResultData) {
                        IFaceResultData faceData = (IFaceResultData) object;
                        faceData.getFacePoints();

                        if (facelistener != null) {
                            // Only the face count is passed on, once per face result.
                            facelistener.onFaceDetected(faceData.getFaceCount());
                        }
                        Log.e("iamsupdevuser", "mDuMixController getFaceCount " + faceData.getFaceCount());
                    }
                }

                @Override
                public void onTriggerFired(String id) {

                }

                @Override
                public void onStickerLoadingFinished(List<String> list) {

                }
            });
        }
    }

    /**
     * The value goes to the engine unchanged.
     */
    @Override
    public void setFaceWidth(float value) {
        if (duMixController != null) {
            Logger.e("setFaceWidth" + value);
            duMixController.updateFilter(FilterParam.FaceFilter.faceWidth, value);
        }
    }

    /**
     * Clears the slot whatever listener is passed in.
     */
    @Override
    public void removeFaceListener(IFaceListener listener) {
        facelistener = null;
    }

    /**
     * Scales by a stored "skin_enhance" factor, 3 when none is stored; for example 0.5 with no
     * stored value sends 1.5.
     */
    @Override
    public void setSmoothness(float value) {
        if (duMixController != null) {
            Logger.e("setSmoothValue" + value);
            float smoothValue = SPUtils.getInstance().getFloat("skin_enhance", 3f);
            duMixController.updateFilter(FilterParam.SkinFilter.smooth, value * smoothValue);
        }
    }

    /**
     * The value goes unchanged to the chinHeight parameter.
     */
    @Override
    public void setChinWidth(float value) {
        if (duMixController != null) {
            Logger.e("setChinWidth" + value);
            duMixController.updateFilter(FilterParam.FaceFilter.chinHeight, value);
        }
    }

    @Override
    public void addFaceListener(IFaceListener listener) {
        facelistener = listener;
    }

    /**
     * Order matters: the controller must exist before the license check and the face hook
     * dereference it, and active goes true last so processFrame never reaches a controller that is
     * not built yet.
     */
    @Override
    public void activityIn() {
        Logger.e("activityIn");
        Log.e("TurboEnginedevuser123", "activityIn");
        initDuMixController(sharedContext);
        copyArFilterAssets(context, "arFilterInit");
        loadAuthLicense();
        registerFaceListener();
        active = true;
    }

    /**
     * Doubles the value: 0.5 sends 1.0.
     */
    @Override
    public void setContrast(float value) {
        if (duMixController != null) {
            Logger.e("setContrast" + value);
            duMixController.updateFilter(FilterParam.TuneColorFilter.contrast, value * 2);
        }
    }

    /**
     * Maps 0..1 onto -0.4..0.4: 0 sends -0.4, 0.5 sends 0.0, 1 sends 0.4.
     */
    @Override
    public void setBrightness(float value) {
        if (duMixController != null) {
            Logger.e("setBrightness" + value);
            duMixController.updateFilter(FilterParam.TuneColorFilter.brightness, (float) (value * 0.8 - 0.4));
        }
    }

    /**
     * Scales by 1.1, so 1.0 sends 1.1.
     */
    @Override
    public void setEyeEnlarge(float value) {
        if (duMixController != null) {
            Logger.e("setEyeValue" + value);
            duMixController.updateFilter(FilterParam.FaceFilter.eye, value * 1.1f);
        }
    }

    /**
     * The strength call runs last, so it sets the final lutIntensity even when the name is empty
     * and setLutFile has just set it to zero.
     */
    @Override
    public void setEffectParameter(String resName, float filterStrength) {
        setLutFile(resName);
        setFilterStrength(filterStrength);
    }

    @Override
    public void setSharedContext(EGLContext context) {
        sharedContext = context;
    }

    /**
     * The value goes to thinFace unchanged.
     */
    @Override
    public void setFaceSlim(float value) {
        if (duMixController != null) {
            Logger.e("setFaceThinValue" + value);
            duMixController.updateFilter(FilterParam.FaceFilter.thinFace, value);
        }
    }

    @Override
    public void setWhitening(float value) {
        if (duMixController != null) {
            Logger.e("setWhitenValue" + value);
            duMixController.updateFilter(FilterParam.SkinFilter.whiten, value);
        }
    }

    /**
     * Returns null when inactive, before the output texture exists, or until setup has succeeded;
     * otherwise it returns the same frame object with only textureId changed.
     */
    @Override
    public VideoCaptureFrame processFrame(VideoCaptureFrame dest, VideoChannel.ChannelContext context) {
        if (!active) {
            return null;
        }
        // The texture id and size come from the frame, but setupPipeline uses them only the first
        // time. Later frames reuse the textures created then, until release clears them.
        setupPipeline(dest.format.getWidth(), dest.format.getHeight(), dest.textureId, true);
        // Rendering writes into the output texture wrapped around glTexture.
        IGLRenderer renderer = duMixController.getGLRenderer();
        if (renderer != null) {
            renderer.render();
        }
        if (glTexture == null) {
            return null;
        }

        if (authorized) {
            // Width, height and the other frame fields stay as captured; only the texture id now
            // points at the processed image.
            dest.textureId = glTexture.getTextureId();
        } else {
            return null;
        }
        return dest;
    }

    /**
     * Doubles the value, as setContrast does.
     */
    @Override
    public void setSaturation(float value) {
        if (duMixController != null) {
            Logger.e("setSaturation" + value);
            duMixController.updateFilter(FilterParam.TuneColorFilter.saturation, value * 2);
        }
    }

    /**
     * Modes 0 to 5 pick a preset folder under the copied arFilterInit tree; any other value keeps
     * the defaultFace path from the initializer, so mode 7 loads defaultFace.
     */
    @Override
    public void setMode(int mode) {
        String covertMode = context.getFilesDir().getPath() + "/assets/arFilterInit/beautyFace/defaultFace";
        switch (mode) {
            case 0:
                covertMode = context.getFilesDir().getPath() + "/assets/arFilterInit/beautyFace/defaultFace";
                break;
            case 1:
                covertMode = context.getFilesDir().getPath() + "/assets/arFilterInit/beautyFace/naturalFace";
                break;
            case 2:
                covertMode = context.getFilesDir().getPath() + "/assets/arFilterInit/beautyFace/exquisiteFace";
                break;
            case 3:
                covertMode = context.getFilesDir().getPath() + "/assets/arFilterInit/beautyFace/freshMeetFace";
                break;
            case 4:
                covertMode = context.getFilesDir().getPath() + "/assets/arFilterInit/beautyFace/maleFace";
                break;
            case 5:
                covertMode = context.getFilesDir().getPath() + "/assets/arFilterInit/beautyFace/babyFace";
                break;
        }
        if (duMixController != null) {
            duMixController.updateFilterCase(covertMode);
        }
    }

    @Override
    public void stop() {
        Logger.e("activityOut");
        Log.e("TurboEnginedevuser123", "activityOut");
        active = false;
        // Sharing the release path means a later activityIn builds a new controller, new textures and
        // a new setup from scratch.
        release();
    }

    /**
     * Clears the loaded case before textures and controller are destroyed; a Throwable at any step
     * is logged, and the steps after it are skipped.
     */
    @Override
    public void release() {
        try {
            if (duMixController != null) {
                duMixController.clearCase();
            }
            if (glTexture != null) {
                glTexture.delete();
                glTexture = null;
            }
            if (inputTexture != null) {
                // The input texture wraps the capture texture, which belongs to the capture side.
                inputTexture = null;
            }
            if (outputTexture != null) {
                duMixController.getGLRenderer().destroyTexture(outputTexture);
                outputTexture = null;
            }
            duMixInput = null;
            duMixOutput = null;

            if (duMixController != null) {
                duMixController.release();
                duMixController = null;
            }
            pipelineReady = false;
            authorized = false;
        } catch (Throwable e) {
            Logger.e("releasePreprocessor failed", e);
        }
    }

    /**
     * An empty resource or name clears the loaded case; otherwise both are passed to loadCase as a
     * face case.
     */
    @Override
    public void setEffectOption(String resource, String name) {
        if (duMixController != null) {
            Logger.e("setMakeup," + name);
            if (TextUtils.isEmpty(resource) || TextUtils.isEmpty(name)) {
                duMixController.clearCase();
            } else {
                duMixController.loadCase(ARType.FACE, resource, name);
            }
        }
    }

    @Override
    public void reset() {

    }

    /**
     * Recurses through the asset tree: a path whose listing is non-empty is treated as a directory
     * and created, anything else is opened as a file and streamed across in 1024-byte chunks,
     * overwriting an existing file.
     */
    public void copyAssets(Context context, String srcPath, String destPath) {
        try {
            // 获取assets目录
            String[] fileNames = context.getAssets().list(srcPath);
            if (fileNames.length > 0) {
                // 如果是目录
                File file = new File(destPath);
                file.mkdirs();
                for (String fileName : fileNames) {
                    copyAssets(context, srcPath + "/" + fileName, destPath + "/" + fileName);
                }
            } else {
                // 如果是文件
                InputStream is = context.getAssets().open(srcPath);
                FileOutputStream fos = new FileOutputStream(new File(destPath));
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                while ((byteCount = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, byteCount);
                }
                fos.flush();
                is.close();
                fos.close();
            }
        } catch (Exception e) {
            // Errors are printed per call, so one failed entry does not stop its siblings from
            // being copied.
            e.printStackTrace();
        }
    }

    /**
     * For "arFilterInit" the target is <filesDir>/assets/arFilterInit, the path onSetup and
     * setMode later read.
     */
    void copyArFilterAssets(Context context, String name) {
        String arFilterPath = context.getFilesDir().getPath() + "/assets/" + name;
        copyAssets(context, name, arFilterPath);
    }

    /**
     * A null or empty name leaves the current LUT file and sets its intensity to 0.
     */
    public void setLutFile(String lutFile) {
        if (duMixController != null) {
            if (lutFile != null && lutFile.length() > 0) {
                duMixController.updateFilter(FilterParam.LutFilter.lutFile, lutFile);
            } else {
                duMixController.updateFilter(FilterParam.LutFilter.lutIntensity, 0.0f);
            }
        }
    }

    @Override
    public void setFilterStrength(float intensity) {
        if (duMixController != null) {
            duMixController.updateFilter(FilterParam.LutFilter.lutIntensity, intensity);
        }
    }

    /**
     * Builds the input and output once and calls setup once; processFrame always passes true for
     * flipHorizontal.
     */
    public void setupPipeline(int width, int height, int textureId, boolean flipHorizontal) {
        if (duMixController == null) {
            Log.e("TurboEnginedevuser123", "mDuMixController == null");
            return;
        }
        // Wraps the capture texture id without allocating anything; the input is rotated 180
        // degrees and mirrored horizontally.
        if (duMixInput == null) {
            // DuMixInput - Texture
            Texture inputTexture = new Texture();
            inputTexture.setId(textureId);
            inputTexture.setHandle(-1L);
            inputTexture.setType(GLES20.GL_TEXTURE_2D);
            duMixInput = new DuMixInput(inputTexture, width, height);
            duMixInput.setSyncInputContent(false);
            duMixInput.setFitCameraAuto(false);
            duMixInput.setFrontCamera(flipHorizontal);

            duMixInput.setCameraInput(true);
            duMixInput.setRotationType(RotationType.ROTATE_180);
            duMixInput.setMirriorType(MirriorType.HORIZONTAL_MIRRIOR);
            duMixInput.setInputWidth(width);
            duMixInput.setInputHeight(height);
            duMixInput.setInputTexture(inputTexture);
            if (this.inputTexture != null) {
                releaseTexture(this.inputTexture);
            }
            this.inputTexture = inputTexture;
        }

        if (duMixOutput == null) {
            // Width and height are swapped for the output: a 640x480 frame gives allocate(480,
            // 640) and a 480 by 640 DuMixOutput.
            glTexture = new GLTexture(GLES20.GL_TEXTURE_2D);
            glTexture.allocate(height, width);

            outputTexture = new Texture();
            // The output Texture carries glTexture's id, so the engine renders straight into the
            // texture processFrame hands on.
            outputTexture.setId(glTexture.getTextureId());
            outputTexture.setHandle(-1L);
            outputTexture.setType(GLES20.GL_TEXTURE_2D);
            duMixOutput = new DuMixOutput(outputTexture, height, width);
            duMixOutput.setFitScreenAuto(true);
            duMixOutput.setScaleType(ScaleType.CENTER_INSIDE);
            duMixOutput.setRotationType(RotationType.ROTATE_0);
        }

        // pipelineReady keeps setup from running more than once per controller. Only release
        // resets it.
        if (duMixInput != null && duMixOutput != null && !pipelineReady) {
            duMixController.setup(duMixInput, duMixOutput, duMixCallback);
            pipelineReady = true;
        }
    }
}
