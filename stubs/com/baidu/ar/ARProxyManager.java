/* Stand-in for Baidu DuMix AR (com.baidu.ar.ARProxyManager): gives the face ability. No camera frames are analysed
 * here, so its face listener is never called. */
package com.baidu.ar;

import com.baidu.ar.face.FaceListener;
import com.baidu.ar.face.IFace;

public class ARProxyManager {
    private final IFace face = new IFace() {
        private FaceListener listener;

        @Override
        public void setFaceListener(FaceListener faceListener) {
            listener = faceListener;
        }
    };

    public IFace getFaceAR() {
        return face;
    }
}
