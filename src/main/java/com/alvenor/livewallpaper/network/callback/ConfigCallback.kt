/*
 * Result of NetworkManager.getConfig; every request ends in exactly one call.
 */
package com.alvenor.livewallpaper.network.callback

import com.alvenor.livewallpaper.network.model.response.ConfigResponse

interface ConfigCallback {
    fun onConfigRetrieved(config: ConfigResponse)

    fun onConfigRetrieveFailed()
}
