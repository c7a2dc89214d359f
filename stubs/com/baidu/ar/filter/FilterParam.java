/* Stand-in for Baidu DuMix AR (com.baidu.ar.filter.FilterParam): the adjustable filter values. */
package com.baidu.ar.filter;

public interface FilterParam {
    enum FaceFilter implements FilterParam {
        faceWidth, chinHeight, eye, thinFace
    }

    enum SkinFilter implements FilterParam {
        smooth, whiten
    }

    enum TuneColorFilter implements FilterParam {
        contrast, brightness, saturation
    }

    enum LutFilter implements FilterParam {
        lutFile, lutIntensity
    }
}
