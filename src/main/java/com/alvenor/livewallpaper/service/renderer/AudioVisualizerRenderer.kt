/*
 * Draws a bar visualization of the audio output onto a 400x400 bitmap, which is used as the
 * texture of a small plane in the wallpaper scene. init builds the bitmap, canvas, material and
 * plane, then starts an Android Visualizer. Each waveform capture callback copies the bytes into
 * waveData. render clears the bitmap, has the bar drawer paint the latest waveData onto it and
 * re-uploads the texture. release drops the drawing objects and frees the Visualizer, so render
 * draws nothing until init runs again.
 */
package com.alvenor.livewallpaper.service.renderer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.audiofx.Visualizer
import com.alvenor.livewallpaper.service.renderer.audioVisualizer.BarVisualizer
import com.alvenor.livewallpaper.service.renderer.audioVisualizer.BaseVisualizer
import org.rajawali3d.materials.Material
import org.rajawali3d.materials.textures.TextureManager
import org.rajawali3d.materials.textures.Texture
import org.rajawali3d.renderer.Renderer
import org.rajawali3d.primitives.Plane

class AudioVisualizerRenderer : BaseRenderer(), Visualizer.OnDataCaptureListener {

	private var visualizerBitmap: Bitmap? = null
	private var visualizerCanvas: Canvas? = null
	private var visualizerTexture: Texture? = null
	private var visualizerPlane: Plane? = null
	private var visualizer: Visualizer? = null
	private var waveData: ByteArray? = null
	private var waveRenderer: BaseVisualizer? = null

	override fun init(wallpaperRenderer: Renderer) {
		super.init(wallpaperRenderer)
		if (!enabled) {
			return
		}
		// Removes the plane from an earlier init, so initialising again doesn't leave two planes
		// in the scene.
		visualizerPlane?.let { this.wallpaperRenderer.currentScene.removeChild(it) }

		visualizerBitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
		visualizerCanvas = Canvas(visualizerBitmap!!)

		val simpleMaterial = Material(true)
		simpleMaterial.colorInfluence = 0f

		visualizerTexture = Texture("visualizer", visualizerBitmap).apply {
			simpleMaterial.addTexture(this)
		}

		visualizerPlane = Plane().apply {
			setScale(.4, .4, 1.0)
			// The height is taken from the camera once, here: the plane sits 0.3 units below the
			// camera and isn't moved in render.
			y = this@AudioVisualizerRenderer.wallpaperRenderer.currentCamera.y - 0.3
			z += 0.0001
			material = simpleMaterial
			isDoubleSided = true
		}
		this.wallpaperRenderer.currentScene.addChild(visualizerPlane)

		// The Visualizer and the bar drawer are created only when no Visualizer exists, so a
		// repeated init reuses the running capture.
		if (visualizer == null) {
			visualizer = Visualizer(0)
			// Capture settings can only be changed while the Visualizer is disabled, so it is
			// switched off around them and switched back on afterwards.
			visualizer!!.enabled = false
			// Audio session 0 is the global output mix; the flags ask for waveform captures only
			// and no FFT, at the highest capture rate.
			visualizer!!.setDataCaptureListener(this,  Visualizer.getMaxCaptureRate(), true, false)
			visualizer!!.captureSize = 128
			visualizer!!.enabled = true
			waveRenderer = BarVisualizer()
		}
	}

	override fun isEnabled(): Boolean = enabled

	override fun requireReload(): Boolean = false

	/**
	 * Copies the waveform so waveData holds its own array and not the buffer passed to the
	 * callback; a null capture keeps the previous data.
	 */
	override fun onWaveFormDataCapture(visualizer: Visualizer?, waveform: ByteArray?, samplingRate: Int) {
		if (waveform != null) {
			waveData = waveform.copyOf(waveform.size)
		}
	}

	override fun onFftDataCapture(visualizer: Visualizer?, fft: ByteArray?, samplingRate: Int) {}

	override fun release() {
		visualizerTexture = null
		visualizerCanvas = null
		visualizerBitmap = null
		visualizerPlane = null

		// Because visualizer becomes null, the next init creates a fresh Visualizer, while
		// waveRenderer and the last waveData are kept.
		visualizer?.release()
		visualizer = null
	}

	override fun render(elapsedTime: Long, deltaTime: Double) {
		if (!enabled || visualizerTexture == null) {
			return
		}

		// Clears the bitmap to transparent so bars from the previous frame don't remain under the
		// new ones.
		visualizerBitmap!!.eraseColor(Color.TRANSPARENT)
		waveRenderer?.render(visualizerCanvas!!, waveData)

		// Uploads the redrawn bitmap to the GPU; without this the plane keeps showing the pixels
		// from the first upload.
		TextureManager.getInstance().replaceTexture(visualizerTexture)
	}
}
