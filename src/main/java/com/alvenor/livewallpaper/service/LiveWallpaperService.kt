package com.alvenor.livewallpaper.service

import android.service.wallpaper.WallpaperService

class LiveWallpaperService : WallpaperWrapper() {

    private var renderer: LiveWallpaperRenderer? = null

    override fun onCreateEngine(): WallpaperService.Engine {
        // Only the newest renderer is kept; the previous one's receivers and sensor listener are
        // released first.
        renderer?.releaseResources()
        renderer = LiveWallpaperRenderer(this)
        val engine = WallpaperEngine(baseContext, renderer)
        renderer?.engine = engine

        return engine
    }

    override fun onDestroy() {
        // Releases the last renderer's receivers and sensor before the service goes away.
        renderer?.releaseResources()
        super.onDestroy()
    }
}
