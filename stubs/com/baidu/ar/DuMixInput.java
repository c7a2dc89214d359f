/* Stand-in for Baidu DuMix AR (com.baidu.ar.DuMixInput): the engine's input texture and how to read it. */
package com.baidu.ar;

import com.baidu.ar.arrender.Texture;
import com.baidu.ar.bean.MirriorType;
import com.baidu.ar.bean.RotationType;

/**
 * Settings are only stored; no frame is read from inputTexture, unlike the real engine.
 */
public class DuMixInput {
    private Texture inputTexture;
    private int inputWidth;
    private int inputHeight;
    private boolean syncInputContent;
    private boolean fitCameraAuto;
    private boolean frontCamera;
    private boolean cameraInput;
    private RotationType rotationType;
    private MirriorType mirriorType;

    public DuMixInput(Texture texture, int width, int height) {
        this.inputTexture = texture;
        this.inputWidth = width;
        this.inputHeight = height;
    }

    public void setInputTexture(Texture inputTexture) {
        this.inputTexture = inputTexture;
    }

    public void setInputWidth(int inputWidth) {
        this.inputWidth = inputWidth;
    }

    public void setInputHeight(int inputHeight) {
        this.inputHeight = inputHeight;
    }

    public void setSyncInputContent(boolean syncInputContent) {
        this.syncInputContent = syncInputContent;
    }

    public void setFitCameraAuto(boolean fitCameraAuto) {
        this.fitCameraAuto = fitCameraAuto;
    }

    public void setFrontCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
    }

    public void setCameraInput(boolean cameraInput) {
        this.cameraInput = cameraInput;
    }

    public void setRotationType(RotationType rotationType) {
        this.rotationType = rotationType;
    }

    public void setMirriorType(MirriorType mirriorType) {
        this.mirriorType = mirriorType;
    }
}
