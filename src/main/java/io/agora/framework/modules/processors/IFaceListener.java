/*
 * Callback through which a preprocessor reports how many faces it detected.
 */
package io.agora.framework.modules.processors;

public interface IFaceListener {
    void onFaceDetected(int count);
}
