package com.alvenor.livewallpaper

import android.app.WallpaperInfo
import android.app.WallpaperManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric's own WallpaperManager shadow names an SDK 36 class (WallpaperDescription), so on SDK 35
 * WallpaperManager fails to load; this one gives the live wallpaper set in [info].
 */
@Implements(WallpaperManager::class)
class WallpaperManagerShadow {
    @Implementation
    fun getWallpaperInfo(): WallpaperInfo? = info

    companion object {
        var info: WallpaperInfo? = null
    }
}
