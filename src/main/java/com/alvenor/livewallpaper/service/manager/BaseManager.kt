/*
 * Common lifecycle for the wallpaper's managers: only isEnabled and init must be implemented,
 * other hooks default to doing nothing, and debugInfo defaults to an empty list.
 */
package com.alvenor.livewallpaper.service.manager

import android.view.MotionEvent

abstract class BaseManager {
    abstract val isEnabled: Boolean
    open val debugInfo: List<String> get() = listOf()
    abstract fun init(isPreview: Boolean = false)
    open fun onPause(isPreview: Boolean = false) {}
    open fun onResume(isPreview: Boolean = false) {}
    open fun onDoubleTap() {}
    open fun onLongPress() {}
    open fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float) {}
    open fun update() {}
    open fun release() {}
}
