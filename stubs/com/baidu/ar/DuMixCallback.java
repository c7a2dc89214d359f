/* Stand-in for Baidu DuMix AR (com.baidu.ar.DuMixCallback): engine life-cycle callbacks. */
package com.baidu.ar;

public interface DuMixCallback {
    void onSetup(boolean success, DuMixInput input, DuMixOutput output);

    void onRelease();

    void onCaseCreate(boolean result, String caseId, String path);

    void onCaseDestroy();

    void onError(DuMixErrorType type, String caseId, String errorMsg);
}
