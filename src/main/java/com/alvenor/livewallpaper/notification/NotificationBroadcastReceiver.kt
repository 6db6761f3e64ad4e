/*
 * Handles the stop button of the download progress notification: a broadcast with the
 * DOWNLOAD_STOP action sets FileStorage.stopFlag, and any other action is ignored.
 */
package com.alvenor.livewallpaper.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alvenor.livewallpaper.persistence.FileStorage

class NotificationBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Action.DOWNLOAD_STOP.name -> FileStorage.stopFlag = true
        }
    }

    enum class Action {
        DOWNLOAD_STOP
    }
}
