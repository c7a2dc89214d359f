/* Stand-in for Baidu DuMix AR (com.baidu.ar.face.IFace): the face ability. */
package com.baidu.ar.face;

public interface IFace {
    void setFaceListener(FaceListener listener);
}
