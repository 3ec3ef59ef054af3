package com.galdador.threebody.startup

import logger.LogAdapter
import logger.LogFormat

/**
 * Description: 日志过滤，不输出任何日志
 */
class LogFilter(config: LogFormat) : LogAdapter(config) {

    /**
     * Returns false for every level and tag, so nothing passes this adapter.
     */
    override fun isLoggable(level: Int, tag: String?): Boolean {
        return false
    }


}
