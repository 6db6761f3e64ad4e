/*
 * Draws a text label into an offscreen bitmap and shows it on a transparent plane in the current
 * scene, re-uploading the bitmap as a texture every frame. init creates the 2560×1440 ARGB bitmap,
 * its canvas, a material carrying the bitmap texture, and the plane, then anchors the text at the
 * bitmap's centre. render clears the bitmap, draws the text with a padded outline box, and
 * replaces the texture. release drops the references, so render returns early until init runs
 * again.
 */
package com.alvenor.livewallpaper.service.renderer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent

import org.rajawali3d.materials.Material

import org.rajawali3d.math.vector.Vector2

import org.rajawali3d.primitives.Plane

import org.rajawali3d.materials.textures.TextureManager
import org.rajawali3d.materials.textures.Texture
import org.rajawali3d.renderer.Renderer

class TextRenderer : BaseRenderer() {
    private var textBitmap: Bitmap? = null
    private var textCanvas: Canvas? = null
    private val textTextPaint = Paint().apply {
        this.color = android.graphics.Color.WHITE
        this.setShadowLayer(2f, 0f, 0f, android.graphics.Color.BLACK)
        this.isAntiAlias = true
    }
    private val textBoxPaint = Paint().apply {
        this.style = Paint.Style.STROKE
        this.color = android.graphics.Color.GREEN
        this.isAntiAlias = true
        this.strokeWidth = 2f
    }
    /**
     * Position in bitmap pixels of the text baseline origin, shared by drawText and the outline
     * box.
     */
    private val activeTextCoords = Vector2(0.0, 0.0)
    private var textTexture: Texture? = null
    private var textPlane: Plane? = null

    override fun init(wallpaperRenderer: Renderer) {
        super.init(wallpaperRenderer)
        enabled = true
        if (!enabled) return
        // A plane left from an earlier init is removed first, so re-init does not leave a
        // duplicate in the scene.
        textPlane?.let { wallpaperRenderer.currentScene.removeChild(it) }

        val width = 2560
        val height = 1440
        textBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        textCanvas = Canvas(textBitmap!!)

        val material = Material(true).apply {
            textTexture = Texture(
                "text", textBitmap!!
            ).also { addTexture(it) }
        }

        textPlane = Plane().apply {
            // This scale maps 1000 bitmap pixels to one scene unit, so 2560×1440 becomes 2.56 ×
            // 1.44. These locals shadow the outer width and height.
            val width = textBitmap!!.width / 1000.0
            val height = textBitmap!!.height / 1000.0
            this.setScale(width, height, 1.0)

            x = 0.0
            // Moves the plane 0.0005 along z from its current position.
            z = this.z + 0.0005

            setMaterial(material)
            setTransparent(true)
        }.also { wallpaperRenderer.currentScene.addChild(it) }

        // Uses the outer pixel width and height, so the anchor starts at (1280, 720), the bitmap
        // centre.
        activeTextCoords.x = (width / 2).toDouble()
        activeTextCoords.y = (height / 2).toDouble()
    }

    override fun onTouchEvent(event: MotionEvent?) {
        super.onTouchEvent(event)
        event?.action
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun release() {
        textTexture = null
        textCanvas = null
        textBitmap = null
        textPlane = null
    }

    override fun render(elapsedTime: Long, deltaTime: Double) {
        if (!enabled) return

        // These references are null before init and after release.
        if (textTexture == null || textCanvas == null) return

        val text = "test"
        // The bitmap is cleared to transparent so the previous frame's text and box do not remain.
        textBitmap!!.eraseColor(android.graphics.Color.TRANSPARENT)

        textCanvas!!.drawText(
            text, activeTextCoords.x.toFloat(), activeTextCoords.y.toFloat(), textTextPaint
        )

        // Draw text bounds
        val textBounds = Rect()
        // Bounds are relative to the baseline origin, and top is negative. Adding them to the
        // anchor gives the text's box in the bitmap, widened by 10 px on each side.
        textTextPaint.getTextBounds(text, 0, text.length, textBounds)
        val padding = 10f
        textCanvas!!.drawRect(
            activeTextCoords.x.toFloat() + textBounds.left - padding,
            activeTextCoords.y.toFloat() + textBounds.top - padding,
            activeTextCoords.x.toFloat() + textBounds.right + padding,
            activeTextCoords.y.toFloat() + textBounds.bottom + padding,
            textBoxPaint
        )

        // The redrawn bitmap only reaches the GPU through this replacement, which runs every
        // frame.
        TextureManager.getInstance().replaceTexture(textTexture)
    }

    override fun requireReload(): Boolean {
        // Always asks for a reload, regardless of state.
        return true
    }
}
