/* Stand-in for Baidu DuMix AR (com.baidu.ar.auth.IDuMixAuthCallback): the licence check's answer. */
package com.baidu.ar.auth;

import java.util.List;

public interface IDuMixAuthCallback {
    void onResult(boolean result);

    void onFeatureRejected(int feature);

    void onAvailFeaturesUpdate(List<Integer> features);
}
