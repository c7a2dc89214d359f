/* Stand-in for Baidu DuMix AR (com.baidu.ar.DuMixErrorType): kinds of engine errors. */
package com.baidu.ar;

public enum DuMixErrorType {
    LoadCaseError, AuthError
}
