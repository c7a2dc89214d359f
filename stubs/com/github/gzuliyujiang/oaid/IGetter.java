/*
 * Stand-in for Android_CN_OAID 4.x, com.github.gzuliyujiang.oaid.IGetter (no registry serves it):
 * receives the OAID or the reason there is none.
 */
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
