/* Stand-in for Baidu DuMix AR (com.baidu.ar.DefaultParams): engine options, kept as given. */
package com.baidu.ar;

import android.opengl.EGLContext;

/**
 * Options are only stored; nothing here reads them, unlike the real engine.
 */
public class DefaultParams {
    boolean useTextureIO;
    EGLContext shareContext;
    boolean useFaceFilter;
    boolean useBeautyFilter;
    boolean log;
    String faceAlgoModelPath;

    public void setUseTextureIO(boolean useTextureIO) {
        this.useTextureIO = useTextureIO;
    }

    public void setShareContext(EGLContext shareContext) {
        this.shareContext = shareContext;
    }

    public void setUseFaceFilter(boolean useFaceFilter) {
        this.useFaceFilter = useFaceFilter;
    }

    public void setUseBeautyFilter(boolean useBeautyFilter) {
        this.useBeautyFilter = useBeautyFilter;
    }

    public void enableLog(boolean log) {
        this.log = log;
    }

    public void setFaceAlgoModelPath(String faceAlgoModelPath) {
        this.faceAlgoModelPath = faceAlgoModelPath;
    }
}
