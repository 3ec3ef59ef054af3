/*
 * Shared helpers: a lazily built Gson, click throttling, APK install through a view intent,
 * null-defaulting shortcuts, fragment argument readers and a toast wrapper. For throttling, the
 * last click time and the delay live in tags on the view itself, and clickWithTrigger and
 * canTrigger both go through checkTrigger, so they update the same state.
 */
package com.galdador.threebody.extension

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.galdador.threebody.R
import java.io.File

/**
 *   === === === === === === === === === === === 扩展实现 === === === === === === === === === ===
 */
val gson by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Gson() }



/**
 * - - - - - - - - - - - - - - View 防重复点击的点击事件【允许的延迟使用带默认形参的方法使用】 - - - - - - - - - - - - - - -
 *
 * 按钮点击事件
 * @param delay 用户自定义的响应延迟，单位：毫秒，默认是600毫秒
 * @param block 点击方法触发事件
 */
/**
 * 获取TAG中存储的上次时间串
 */
private fun View.getTriggerLastTime(): Long =
    if (getTag(R.id.triggerLastTimeKey) != null) getTag(R.id.triggerLastTimeKey) as Long else 600L

private fun View.setTriggerLastTime(time: Long) =
    setTag(R.id.triggerLastTimeKey, time)

/**
 * 获取TAG中存储的时间间隔
 */
private fun View.getTriggerDelay(): Long =
    if (getTag(R.id.triggerDelayKey) != null) getTag(R.id.triggerDelayKey) as Long else 600L

private fun View.setTriggerDelay(delay: Long) =
    setTag(R.id.triggerDelayKey, delay)

/**
 * Compares now with the stored last time, then stores now even when the click is rejected. With a
 * delay of 600, taps at 1000, 1400 and 1900 ms pass, fail (400) and fail (500), so steady tapping
 * stays blocked. With no tag, the last time reads as 600, so the first call passes.
 */
private fun View.checkTrigger(): Boolean {
    val currentTime = System.currentTimeMillis()
    val lastTime: Long = getTriggerLastTime();
    val intervalTime: Long = getTriggerDelay();
    val isAgain = (currentTime - lastTime) >= intervalTime
    this.setTriggerLastTime(currentTime);
    return isAgain;
}

/**
 * Counts as a click: it restarts the interval seen by clickWithTrigger on the same view.
 */
fun View.canTrigger(): Boolean {
    return checkTrigger()
}

fun View.clickWithTrigger(
    delay: Long = 600L,
    block: (View) -> Unit
) {
    // Saved on the view for checkTrigger to read; without it, the delay falls back to 600 ms.
    setTriggerDelay(delay)
    setOnClickListener {

        if (checkTrigger()) {
            block(this);
        }
    }
}



/**
 *  === === === === === === === === === === === Intent === === === === === === === === === ===
 */

/**
 * ==== ==== 创建安装Intent ====
 * @param path 安装包文件路径
 * @return 安装apk的Intent，出错时返回null
 */
private fun createInstallIntent(context: Context, path: String): Intent? {
    // Any failure, such as a path outside the FileProvider's configured roots, is caught and gives
    // null.
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val file = File(path)
        val uri: Uri
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } else {
            uri = Uri.fromFile(file)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * 安装apk文件
 */
fun Context.installApk(downloadApkPath: String) {
    try {
        val installIntent = createInstallIntent(this, downloadApkPath)
        // Starts only when some activity can handle the intent, so a missing installer does
        // nothing.
        if (installIntent != null && packageManager.queryIntentActivities(installIntent, 0).size > 0) {
            startActivity(installIntent)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


fun Boolean?.toBooleanOrFalse() = this ?: false
fun Int?.toIntOrDefault(default: Int = 0) = this ?: default
fun Float?.toFloatOrZero() = this ?: 0f
fun String?.orDefault(defaultValue: String = "") = this ?: defaultValue
/**
 * These read the arguments on first access, so the arguments must be set before then; a missing
 * bundle or key gives "", 0 or false.
 */
fun Fragment.argString(key: String): Lazy<String> = lazy { arguments?.getString(key, "") ?: "" }
fun Fragment.argInt(key: String): Lazy<Int> = lazy { arguments?.getInt(key, 0) ?: 0 }
fun Fragment.argBoolean(key: String): Lazy<Boolean> = lazy { arguments?.getBoolean(key, false) ?: false }

fun showToast(message: String?) {
    if (!message.isNullOrEmpty()) {
        Toaster.show(message)
    }
}
