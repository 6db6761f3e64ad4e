/*
 * Base for the wallpaper's scene layers. The host Renderer passes itself to init, which stores it
 * for the accessors below. The host then calls render each frame and release on teardown.
 * Subclasses report via isEnabled whether they are active and via requireReload whether their
 * settings changed; the pause, resume and touch hooks do nothing by default.
 */
package com.alvenor.livewallpaper.service.renderer

import android.content.Context
import android.view.MotionEvent
import org.rajawali3d.cameras.Camera
import com.alvenor.livewallpaper.service.LiveWallpaperRenderer
import org.rajawali3d.renderer.Renderer
import org.rajawali3d.scene.Scene

abstract class BaseRenderer {

	protected var enabled: Boolean = false
	/**
	 * lateinit, so every accessor below throws if it is used before init has run.
	 */
	protected lateinit var wallpaperRenderer: Renderer

	/**
	 * Lines a layer exposes for the debug overlay; empty by default.
	 */
	open val debugInfo: List<String>
		get() = emptyList()

	abstract fun isEnabled(): Boolean

	open fun init(wallpaperRenderer: Renderer) {
		this.wallpaperRenderer = wallpaperRenderer
	}

	abstract fun render(elapsedTime: Long, deltaTime: Double)

	abstract fun requireReload(): Boolean

	open fun onPause(isPreview: Boolean) {}

	open fun onResume(isPreview: Boolean) {}

	open fun onTouchEvent(event: MotionEvent?) {}

	abstract fun release()

	fun getContext(): Context = wallpaperRenderer.context

	val currentCamera: Camera get() = wallpaperRenderer.currentCamera

	/**
	 * The cast throws when the host isn't a LiveWallpaperRenderer, such as a preview renderer;
	 * isRealWallpaper can be checked first.
	 */
	val liveWallpaperRenderer: LiveWallpaperRenderer get() = wallpaperRenderer as LiveWallpaperRenderer

	val currentScene: Scene get() = wallpaperRenderer.currentScene

	val isRealWallpaper: Boolean get() = wallpaperRenderer is LiveWallpaperRenderer
}
