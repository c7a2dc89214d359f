/* Stand-in for Baidu DuMix AR (com.baidu.ar.DuMixOutput): the engine's output texture and how to fit it. */
package com.baidu.ar;

import com.baidu.ar.arrender.Texture;
import com.baidu.ar.bean.RotationType;
import com.baidu.ar.bean.ScaleType;

/**
 * Settings are only stored; nothing is drawn into outputTexture, unlike the real engine.
 */
public class DuMixOutput {
    private final Texture outputTexture;
    private final int outputWidth;
    private final int outputHeight;
    private boolean fitScreenAuto;
    private ScaleType scaleType;
    private RotationType rotationType;

    public DuMixOutput(Texture texture, int width, int height) {
        this.outputTexture = texture;
        this.outputWidth = width;
        this.outputHeight = height;
    }

    public void setFitScreenAuto(boolean fitScreenAuto) {
        this.fitScreenAuto = fitScreenAuto;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setRotationType(RotationType rotationType) {
        this.rotationType = rotationType;
    }
}
