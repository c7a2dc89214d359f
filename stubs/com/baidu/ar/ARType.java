/* Stand-in for Baidu DuMix AR (com.baidu.ar.ARType; the vendor SDK is not published): AR case kinds. */
package com.baidu.ar;

public enum ARType {
    FACE
}
