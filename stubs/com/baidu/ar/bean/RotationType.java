/* Stand-in for Baidu DuMix AR (com.baidu.ar.bean.RotationType). */
package com.baidu.ar.bean;

public enum RotationType {
    ROTATE_0, ROTATE_90, ROTATE_180, ROTATE_270
}
