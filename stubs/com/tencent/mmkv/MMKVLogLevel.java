// Stand-in for MMKV's log level enum (com.tencent.mmkv; the real library is native and does not
// run on the JVM).
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
