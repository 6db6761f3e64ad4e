/*
 * Context-bound helpers that convert dp to pixels, check whether this package supplies the active
 * live wallpaper, and check whether the active network is Wi-Fi. Each call queries system services
 * afresh and caches nothing.
 */
package com.alvenor.livewallpaper.util

import android.app.WallpaperManager
import android.content.Context
import android.net.ConnectivityManager
import android.util.TypedValue

class Util(private val context: Context) {

    fun dpToPx(dp: Int): Int {
        val metrics = context.resources.displayMetrics
        // toInt truncates, so 10 dp at density 2.625 gives 26.25 px, which becomes 26.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).toInt()
    }

    fun isAppSelectedWallpaperApp(): Boolean {
        val wallpaperManager = WallpaperManager.getInstance(context)
        val wallpaperInfo = wallpaperManager.wallpaperInfo

        // wallpaperInfo is null for a static image wallpaper, which yields false.
        return wallpaperInfo != null && wallpaperInfo.packageName == context.packageName
    }


    fun isWifiConnected(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo

        // Only the active network counts, so a connected but non-default Wi-Fi gives false.
        return networkInfo != null
                && networkInfo.isConnected
                && networkInfo.type == ConnectivityManager.TYPE_WIFI
    }
}
