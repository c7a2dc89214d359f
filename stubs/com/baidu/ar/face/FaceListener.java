/* Stand-in for Baidu DuMix AR (com.baidu.ar.face.FaceListener): face results. */
package com.baidu.ar.face;

import java.util.List;

public interface FaceListener {
    void onFaceResult(Object result);

    void onTriggerFired(String id);

    void onStickerLoadingFinished(List<String> list);
}
