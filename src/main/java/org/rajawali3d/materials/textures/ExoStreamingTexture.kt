/*
 * Feeds an ExoPlayer's video into a Rajawali texture. add creates an external OES texture wrapped
 * in a SurfaceTexture and Surface and points the player's output there. update then latches the
 * newest frame, and remove or reset release the surfaces.
 */
package org.rajawali3d.materials.textures

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.view.Surface

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

class ExoStreamingTexture : ATexture {

    private val exoPlayer: SimpleExoPlayer
    private var surface: Surface? = null
    private var surfaceTexture: SurfaceTexture? = null

    constructor(textureName: String, exoPlayer: SimpleExoPlayer): super(
        ATexture.TextureType.VIDEO_TEXTURE, textureName) {

        this.exoPlayer = exoPlayer

        // A SurfaceTexture writes only into an external OES target, not GL_TEXTURE_2D.
        glTextureType = GLES11Ext.GL_TEXTURE_EXTERNAL_OES
    }

    override fun add() {

        val texturesHandles = IntArray(1)

        GLES20.glGenTextures(1, texturesHandles, 0)

        val textureHandle = texturesHandles[0]

        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureHandle)

        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST.toFloat())

        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())

        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE.toFloat())

        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE.toFloat())

        textureId = textureHandle

        surfaceTexture = SurfaceTexture(textureHandle)

        surface = Surface(surfaceTexture)

        exoPlayer.setVideoSurface(surface)

    }

    override fun clone(): ExoStreamingTexture {

        // The clone shares the same player, so adding it moves the player's output to the clone's
        // own surface.
        return ExoStreamingTexture(textureName, exoPlayer)
    }

    override fun replace() {}

    fun update() {

        // A paused or buffering player leaves the last frame in place.
        if (exoPlayer.playbackState == Player.STATE_READY && exoPlayer.playWhenReady)
            surfaceTexture?.updateTexImage()
    }

    override fun remove() {

        GLES20.glDeleteTextures(1, intArrayOf(mTextureId), 0)

        surfaceTexture?.release()

        surface?.release()
    }

    override fun reset() {

        // Unlike remove, the GL texture is kept.
        surfaceTexture?.release()

        surface?.release()
    }
}
