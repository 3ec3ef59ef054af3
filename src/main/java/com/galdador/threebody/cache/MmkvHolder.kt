package com.galdador.threebody.cache

import com.tencent.mmkv.MMKV

/**
 * What the property delegates of MMKVCreater.kt read and write through.
 */
interface MmkvHolder {
    val mmkv: MMKV
}
