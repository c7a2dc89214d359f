/* Stand-in for Baidu DuMix AR (com.baidu.ar.bean.MirriorType). */
package com.baidu.ar.bean;

public enum MirriorType {
    NO_MIRRIOR, HORIZONTAL_MIRRIOR, VERTICAL_MIRRIOR
}
