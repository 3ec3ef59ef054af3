/*
 * A Logger adapter that drops every message whatever its level or tag.
 */
package com.galdador.threebody.startup

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.PrettyFormatStrategy

/**
 * Description: 日志过滤，不输出任何日志
 */
class LogFilter(config: PrettyFormatStrategy) : AndroidLogAdapter(config) {

    override fun isLoggable(level: Int, tag: String?): Boolean {
        // False for every level and tag means nothing is ever printed.
        return false
    }


}
