/*
 * Hosts a Rajawali renderer inside an Android live wallpaper engine. onCreate builds a GL surface
 * view that draws into the engine's own surface holder. The engine then passes offset changes and
 * touches to the renderer, and pauses or resumes the view as visibility changes. Outside preview
 * on API 27 and up, a preference listener triggers a recompute of the wallpaper colors, which come
 * from a one-pixel bitmap.
 */
package com.alvenor.livewallpaper.service

import android.app.WallpaperColors
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.SurfaceHolder
import com.alvenor.livewallpaper.LiveWallpaperApplication
import com.alvenor.livewallpaper.persistence.Preferences
import org.rajawali3d.util.Capabilities
import javax.inject.Inject
import org.rajawali3d.renderer.ISurfaceRenderer
import org.rajawali3d.view.ISurface
import org.rajawali3d.view.SurfaceView

abstract class WallpaperWrapper: WallpaperService() {

    inner class WallpaperEngine @JvmOverloads constructor(
            var mContext: Context,
            var mRenderer: ISurfaceRenderer?,
            var mAntiAliasingConfig: ISurface.ANTI_ALIASING_CONFIG = ISurface.ANTI_ALIASING_CONFIG.NONE): Engine() {

        var mSurfaceView: WallpaperSurfaceView? = null

        /**
         * Always true, so in preview the renderer always receives mDefaultPreviewOffsetX instead
         * of the reported offset.
         */
        fun enableDefaultXOffsetInPreview() = true

        // X offset handed to the renderer in preview; 0.5 is the horizontal middle
        var mDefaultPreviewOffsetX = .5f

        @Inject lateinit var preferences: Preferences

        init {
            LiveWallpaperApplication.appComponent.inject(this)
        }

        inner class WallpaperSurfaceView(context: Context?): SurfaceView(context) {
            /**
             * Returning the engine's holder makes the GL view render into the wallpaper surface
             * instead of a surface of its own.
             */
            override fun getHolder(): SurfaceHolder {
                return this@WallpaperEngine.surfaceHolder
            }

            fun onDestroy() {
                super.onDetachedFromWindow() // tear the view down as if it were detached from its window
            }
        }

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)

            val view = WallpaperSurfaceView(mContext)
            mSurfaceView = view
            view.setEGLContextClientVersion(Capabilities.getGLESMajorVersion())
            // render only when requested
            view.setRenderMode(ISurface.RENDERMODE_WHEN_DIRTY)
            view.setAntiAliasingMode(mAntiAliasingConfig)
            view.setSurfaceRenderer(mRenderer)

            setTouchEventsEnabled(true)

            // WallpaperColors needs API 27 (O_MR1), and preview engines skip the listener.
            // onDestroy tests the same condition, so it only unregisters what was registered.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && !isPreview) {
                preferences.registerListenerFor("PREF_SETTING_DARK_SYSTEM_UI") {
                    notifyColorsChanged()
                }
            }
        }

        override fun onComputeColors(): WallpaperColors? {
            // Defaults to true, so with no stored value the colors come from black. Example: with
            // dark system UI off, the colors are derived from a single white pixel.
            val darkSystemUI = preferences.getBoolean("PREF_SETTING_DARK_SYSTEM_UI", true)
            val fillColor = if(darkSystemUI) Color.BLACK else Color.WHITE
            val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            val paint = Paint()
            paint.color = fillColor
            val canvas = Canvas(bitmap)
            canvas.drawRect(0f, 0f, 1f, 1f, paint)
            return WallpaperColors.fromBitmap(bitmap)
        }

        override fun onDestroy() {
            // Teardown order: stop touches, drop the listener, notify and release the renderer and
            // clear it, then destroy the view before the framework's own cleanup.
            setTouchEventsEnabled(false)

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && !isPreview) {
                preferences.unregisterListenerFor("PREF_SETTING_DARK_SYSTEM_UI")
            }

            // clear any variable or reference to prevent leaking
            mRenderer?.onRenderSurfaceDestroyed(null)
            (mRenderer as? LiveWallpaperRenderer)?.releaseResources()
            mRenderer = null

            // Runs after mRenderer is cleared, so the view is torn down with no renderer left in
            // the engine.
            mSurfaceView?.onDestroy()

            super.onDestroy()
        }

        override fun onOffsetsChanged(xOffset: Float, yOffset: Float,
                                      xOffsetStep: Float, yOffsetStep: Float,
                                      xPixelOffset: Int, yPixelOffset: Int) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset)

            // In preview, the default X offset replaces the reported one
            mRenderer?.onOffsetsChanged(if (isPreview && enableDefaultXOffsetInPreview()) mDefaultPreviewOffsetX else xOffset, yOffset,
                    xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset)
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
        }

        override fun onTouchEvent(event: MotionEvent) {
            super.onTouchEvent(event)
            mRenderer?.onTouchEvent(event)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)

            // Visible resumes the view's rendering and hidden pauses it, so frames stop while the
            // wallpaper is off screen.
            if (visible) {
                mSurfaceView?.onResume()
            } else {
                mSurfaceView?.onPause()
            }
        }
    }
}
