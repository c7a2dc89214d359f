/*
 * Stand-in for MMKV's log levels (com.tencent:mmkv; see MMKV.java for why MMKV is a stand-in).
 */
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
