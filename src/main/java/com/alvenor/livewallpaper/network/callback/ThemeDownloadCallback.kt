/*
 * Reports a theme download: progress updates carry an onStop action for cancelling, and failures
 * arrive as a FailedReason.
 */
package com.alvenor.livewallpaper.network.callback

import androidx.appcompat.app.AlertDialog

interface ThemeDownloadCallback {
    fun onDownloadSucceed()

    fun onDownloadProgress(progress: Int, currentlyDownloaded: Double, totalSize: Double, onStop: (AlertDialog) -> Unit)

    fun onDownloadFailed(reason: FailedReason)

    fun onDownloadStopped()

    enum class FailedReason { NETWORK_ERROR, CORRUPT_DOWNLOAD, UNSUPPORTED_VERSION, UNKNOWN }
}
