package com.galdador.threebody.network.io

import android.text.TextUtils
import com.galdador.threebody.network.ApiService
import device.probe.StoragePaths
import logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Downloads url into dest through a Retrofit call and reports each stage through callbacks built
 * by dsl; it runs on MainScope's context, so cancel() stops any download launched from it.
 */
class DownLoadScope(
    private val url: String,
    private val dest: String = StoragePaths.getDownloadDir(),
    private val dsl: (DownloadCallbacks.() -> Unit)
) :
    CoroutineScope {
    /**
     * Built as dest plus the url's last segment including its '/', e.g. dest "/sdcard/Download"
     * and url ".../a.apk" give "/sdcard/Download/a.apk".
     */
    private lateinit var filePath: String
    /**
     * Kept so cancel() can abort the blocking execute() or the body read.
     */
    private var call: Call<ResponseBody>? = null
    private val mainScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    /**
     * The dsl runs once, at construction; every callback may be unset and is invoked with ?.
     */
    private val config = DownloadCallbacks().apply { dsl() }


    /**
     * 取消
     */
    fun cancel() {
        try {
            // The HTTP call is cancelled before the scope so a blocked read is interrupted as
            // well.
            call?.cancel()
            mainScope.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 在子线程中执行下载
     */
    fun start() {
        // IO dispatcher because execute() and the stream reads block the thread.
        launch(Dispatchers.IO) {
            suspendStart()
        }
    }

    /**
     * Callbacks fire on Main in the order onPrepare, onStart, then onFailure, or onSuccess for an
     * already complete file, or onProgress per chunk.
     */
    suspend fun suspendStart() {
        var file: File? = null
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        Logger.d("DownLoadScope 下载路径：$dest")

        try {
            withContext(Dispatchers.Main) {
                config.onPrepare?.invoke()
            }
            //抽取文件名
            val indexOf = url.lastIndexOf('/')
            if (indexOf != -1) {
                filePath = dest + url.substring(indexOf)
            }
            // If the url has no '/', filePath is never assigned and reading it throws, so the
            // catch below reports onFailure.
            if (TextUtils.isEmpty(filePath)) return

            file = File(filePath)
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            withContext(Dispatchers.Main) {
                config.onStart?.invoke()
            }
            call = ApiService.downloadService.downloadFile(url)
            val response = call?.execute()

            val body = response?.body()
            val fileSize = body?.contentLength()
            // A negative contentLength means the length is unknown, and that is reported as
            // failure with a null cause.
            if (body == null || fileSize == null || fileSize < 0) {
                body?.close()
                withContext(Dispatchers.Main) {
                    config.onFailure?.invoke(null)
                }
                return
            }

            // An existing file of exactly the reported length is taken as already downloaded, so
            // nothing is read; any other existing file is deleted.
            if (file.exists() && file.length() == fileSize) {
                body.close()
                withContext(Dispatchers.Main) {
                    config.onSuccess?.invoke(filePath)
                }
                return
            }
            file.delete()

            inputStream = body.byteStream()
            outputStream = FileOutputStream(file)
            var len: Int
            var progress: Int

            len = 0
            val buffer = ByteArray(2048)
            var total: Long = 0
            while (inputStream.read(buffer).also { len = it } != -1) {
                outputStream.write(buffer, 0, len)
                total += len
                // For example, 1024 of 4096 bytes gives 25; with 2048-byte chunks the same percent
                // can be sent more than once.
                progress = (total * 100 / fileSize).toInt()
                withContext(Dispatchers.Main) {
                    config.onProgress?.invoke(progress)
                }
                // onSuccess fires inside the loop, before finally closes the streams.
                if (progress == 100 && total == fileSize) {
                    withContext(Dispatchers.Main) {
                        config.onSuccess?.invoke(filePath)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                config.onFailure?.invoke(e)
            }
            // 发生异常了，说明下载失败了，删掉这个下载的
            file?.delete()
        } finally {
            try {
                outputStream?.close()
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
