/*
 * Draws a debug text overlay onto a 500x700 bitmap textured on a plane that follows the camera.
 * The overlay shows frame rate, camera position, theme rotation and zoom, and the state and
 * debugInfo of every other renderer and manager. A preference read in init turns it on, and
 * requireReload reports when that preference no longer matches. Each frame, render clears the
 * bitmap, writes lines top-down 15 px apart, moves the plane and re-uploads the texture.
 */
package com.alvenor.livewallpaper.service.renderer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.alvenor.livewallpaper.LiveWallpaperApplication
import com.alvenor.livewallpaper.persistence.Preferences
import com.alvenor.livewallpaper.service.WallpaperState
import com.alvenor.livewallpaper.util.round
import org.rajawali3d.materials.Material
import org.rajawali3d.materials.textures.TextureManager
import org.rajawali3d.materials.textures.Texture
import org.rajawali3d.renderer.Renderer
import org.rajawali3d.primitives.Plane

@Suppress("PropertyName")
class DebugRenderer(private val preferences: Preferences) : BaseRenderer() {

	/**
	 * render reads this without a null check, so it must be assigned before the first frame.
	 */
	lateinit var wallpaperState: WallpaperState

	private var debugBitmap: Bitmap? = null
	private var debugCanvas: Canvas? = null
	private var debugTexture: Texture? = null
	private var debugPlane: Plane? = null
	private var debugTextPaint: Paint = Paint().apply {
		color = Color.WHITE
		setShadowLayer(2f, 0f, 0f, Color.BLACK)
		isAntiAlias = true
	}

	init {
		LiveWallpaperApplication.appComponent.inject(this)
	}

	override fun init(wallpaperRenderer: Renderer) {
		super.init(wallpaperRenderer)
		enabled = preferences.getBoolean("PREF_SETTING_DEBUG_SHOW_OVERLAY", false)
		if (!enabled) {
			return
		}
		debugPlane?.let { this.wallpaperRenderer.currentScene.removeChild(it) }
		debugBitmap = Bitmap.createBitmap(500, 700, Bitmap.Config.ARGB_8888)
		debugCanvas = Canvas(debugBitmap!!)
		val simpleMaterial = Material(true)
		simpleMaterial.colorInfluence = 0f
		debugTexture = Texture("debug", debugBitmap).apply {
			simpleMaterial.addTexture(this)
		}
		debugPlane = Plane().apply {
			setScale(.5, .7, 1.0)
			z += 0.0001
			material = simpleMaterial
			isDoubleSided = true
		}
		this.wallpaperRenderer.currentScene.addChild(debugPlane)
	}

	override fun isEnabled(): Boolean = enabled

	/**
	 * For example, enabled is true and the preference is now false, so this returns true and the
	 * host can reload the renderer.
	 */
	override fun requireReload(): Boolean = enabled != preferences.getBoolean("PREF_SETTING_DEBUG_SHOW_OVERLAY", false)

	override fun release() {
		debugTexture = null
		debugCanvas = null
		debugBitmap = null
		debugPlane = null
	}

	override fun render(elapsedTime: Long, deltaTime: Double) {
		if (!enabled || debugTexture == null || debugCanvas == null) {
			return
		}
		// Baseline of the first line; each line adds 15 px. On a 700 px bitmap, baselines 15
		// through 690 give 46 visible lines, and later lines fall outside the bitmap.
		var cursor = 15f

		// Draws one line of text and moves the cursor to the next line
		fun debugText(text: String) {
			if (debugCanvas == null) {
				return
			}
			debugCanvas!!.drawText(text, 10f, cursor, debugTextPaint)
			cursor += 15f
		}

		debugBitmap!!.eraseColor(Color.TRANSPARENT)

		debugText("${liveWallpaperRenderer.FPS} FPS")

		debugText("=== CAMERA ===")
		debugText("X: ${round(currentCamera.x, 2)}")
		debugText("Y: ${round(currentCamera.y, 2)}")
		debugText("Yaw: ${round(currentCamera.orientation.y * 100, 2)}")
		debugText("Rotation: ${wallpaperState.themeConfig?.rotation ?: 0.0}º")
		// Falls back to a zoom of 1.0 when no theme config is set.
		debugText("Zoom: x${wallpaperState.themeConfig.let { if (it != null) round(it.zoom, 2) else 1.0 }}")

		for (renderer in liveWallpaperRenderer.rendererList) {
			// Skips itself so the overlay doesn't list its own state.
			if (renderer is DebugRenderer) {
				continue
			}
			debugText("=== ${renderer::class.java.simpleName} ===")
			debugText(if (renderer.isEnabled()) "Enabled" else "Disabled")
			if (renderer.debugInfo.isNotEmpty()) {
				for (text in renderer.debugInfo) {
					debugText(text)
				}
			}
		}

		for (manager in liveWallpaperRenderer.managerList) {
			debugText("=== ${manager::class.java.simpleName} ===")
			debugText(if (manager.isEnabled) "Enabled" else "Disabled")
			if (manager.debugInfo.isNotEmpty()) {
				for (text in manager.debugInfo) {
					debugText(text)
				}
			}
		}

		// Repositions the plane at a fixed offset from the camera every frame, so the overlay
		// stays in view as the camera moves.
		debugPlane?.x = this.wallpaperRenderer.currentCamera.x + 0.05
		debugPlane?.y = this.wallpaperRenderer.currentCamera.y + 0.07

		// Uploads the freshly drawn text; otherwise the plane would keep showing the first upload.
		TextureManager.getInstance().replaceTexture(debugTexture)
	}
}
