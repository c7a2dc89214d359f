/* Stand-in for Baidu DuMix AR (com.baidu.ar.face.IFaceResultData): one face detection result. */
package com.baidu.ar.face;

public interface IFaceResultData {
    int getFaceCount();

    float[] getFacePoints();
}
