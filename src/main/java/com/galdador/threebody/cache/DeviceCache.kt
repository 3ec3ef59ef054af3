/*
 * Stores cell info as a string in the device_cache MMKV instance, defaulting to empty.
 */
package com.galdador.threebody.cache

object DeviceCache : MMKVCreater("device_cache") {
    /**
     * 全局信息
     */
    var cellInfo by stringProperty("cell_info_json", "")

    fun getCellInfo2():String?{
        return cellInfo
    }
}
