package logging

import com.orhanobut.logger.Logger as OrhanobutLogger

/**
 * The app's logging facade: hands each call on to orhanobut's Logger, whose adapters decide what
 * is printed (BackgroundThreadLaunchJob installs them).
 */
object Logger {

    class Tagged(private val tag: String) {
        fun d(msg: String?) = OrhanobutLogger.t(tag).d(msg.orEmpty())
        fun log(msg: String?) = d(msg)
    }

    fun tag(tag: String) = Tagged(tag)

    fun d(msg: String?) = OrhanobutLogger.d(msg.orEmpty())

    fun log(msg: String?) = d(msg)

    fun debug(msg: String?) = d(msg)

    fun debug(tag: String, msg: String?) = tag(tag).d(msg)

    fun info(msg: String?) = OrhanobutLogger.i(msg.orEmpty())

    fun w(msg: String?) = OrhanobutLogger.w(msg.orEmpty())

    fun error(msg: String?) = OrhanobutLogger.e(msg.orEmpty())

    fun error(tag: String, msg: String?) = OrhanobutLogger.t(tag).e(msg.orEmpty())

    fun e(tag: String, msg: String?) = error(tag, msg)
}
