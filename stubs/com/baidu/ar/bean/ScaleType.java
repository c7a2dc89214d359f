/* Stand-in for Baidu DuMix AR (com.baidu.ar.bean.ScaleType). */
package com.baidu.ar.bean;

public enum ScaleType {
    FIT_XY, CENTER_CROP, CENTER_INSIDE
}
