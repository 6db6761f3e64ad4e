package com.alvenor.livewallpaper.service

import android.service.wallpaper.WallpaperService

class LiveWallpaperService : WallpaperWrapper() {

    private var renderer: LiveWallpaperRenderer? = null

    override fun onCreateEngine(): WallpaperService.Engine {
        // Each engine releases its own renderer when it is destroyed, so a preview engine leaves the
        // running engine's receivers and sensor listener in place.
        renderer = LiveWallpaperRenderer(this)
        val engine = WallpaperEngine(baseContext, renderer)
        renderer?.engine = engine

        return engine
    }

    override fun onDestroy() {
        // Destroying the service destroys its engines, and each releases its renderer.
        super.onDestroy()
    }
}
