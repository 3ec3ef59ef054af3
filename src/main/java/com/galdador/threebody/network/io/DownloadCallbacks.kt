package com.galdador.threebody.network.io

/**
 * Holds one optional handler per event. Each setter replaces any earlier handler, and an event
 * that was never set stays null. DownLoadScope calls them in the order onPrepare, onStart,
 * onProgress (the percent), then onSuccess (the saved file's path) or onFailure (the error, null
 * when the answer had no usable body).
 */
class DownloadCallbacks {
    var onStart: (() -> Unit)? = null
        private set
    var onProgress: ((Any?) -> Unit)? = null
        private set
    var onSuccess: ((Any?) -> Unit)? = null
        private set
    var onFailure: ((Any?) -> Unit)? = null
        private set
    var onPrepare: (() -> Unit)? = null
        private set

    fun onStart(block: () -> Unit) {
        onStart = block
    }

    fun onFailure(block: (Any?) -> Unit) {
        onFailure = block
    }

    fun onSuccess(block: (Any?) -> Unit) {
        onSuccess = block
    }

    fun onProgress(block: (Any?) -> Unit) {
        onProgress = block
    }

    fun onPrepare(block: () -> Unit) {
        onPrepare = block
    }
}
