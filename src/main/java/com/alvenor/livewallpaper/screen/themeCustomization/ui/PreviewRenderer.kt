/*
 * Draws the theme preview with Rajawali and turns drags and pinches into camera moves and zoom.
 * Each frame runs the base scene render first, then the filter renderer, then the video renderer.
 * updatePlayingTheme writes the theme into the shared wallpaper state, clears the scene, and
 * initialises both renderers only if theme data exists and is not corrupt. Touch handling shares
 * scaleFactor and cameraRoll with the setter methods, so a zoom or rotation set from outside
 * changes the bounds and direction of later drags.
 */
package com.alvenor.livewallpaper.screen.themeCustomization.ui

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.alvenor.livewallpaper.LiveWallpaperApplication
import com.alvenor.livewallpaper.persistence.FileStorage
import com.alvenor.livewallpaper.persistence.entities.Theme
import com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel.ThemeCustomizationViewModel
import com.alvenor.livewallpaper.service.WallpaperState
import com.alvenor.livewallpaper.service.renderer.BaseRenderer
import com.alvenor.livewallpaper.service.renderer.FilterRenderer
import com.alvenor.livewallpaper.service.renderer.VideoRenderer
import javax.inject.Inject
import kotlin.math.cos
import kotlin.math.sin
import org.rajawali3d.renderer.Renderer
import org.rajawali3d.view.ISurface

/**
 * Renderer used to display the theme preview in the customization screen.
 */
class PreviewRenderer(
    context: Context
) : Renderer(context) {

    @Inject
    lateinit var wallpaperState: WallpaperState

    @Inject
    lateinit var fileStorage: FileStorage

    var enablePositioning = false

    @Inject
    lateinit var videoRenderer: VideoRenderer

    @Inject
    lateinit var filterRenderer: FilterRenderer

    /**
     * Evaluated on first use, after the init block has injected the lateinit fields, so it never
     * reads an uninitialised renderer; the same order is used for render, touch, init and release.
     */
    private val rendererList: List<BaseRenderer> by lazy {
        listOf(
            filterRenderer,
            videoRenderer
        )
    }

    init {
        // Fills the lateinit fields; any use of them before this line throws
        // UninitializedPropertyAccessException.
        LiveWallpaperApplication.appComponent.inject(this)
    }

    override fun initScene() {

    }

    override fun onRender(elapsedTime: Long, deltaTime: Double) {
        // A failure in the base scene render is swallowed so the filter and video renderers still
        // draw this frame.
        try {
            super.onRender(elapsedTime, deltaTime)
        } catch (e: Exception) {
        }

        rendererList.forEach {
            try {
                it.render(elapsedTime, deltaTime)
            } catch (e: RuntimeException) {
                // Skips only the renderer that threw; the rest still render this frame.
                return@forEach
            }
        }
    }

    override fun onOffsetsChanged(
        xOffset: Float,
        yOffset: Float,
        xOffsetStep: Float,
        yOffsetStep: Float,
        xPixelOffset: Int,
        yPixelOffset: Int
    ) {

    }

    override fun onTouchEvent(event: MotionEvent?) {

    }

    private var lastMoveX = 0f
    private var lastMoveY = 0f
    /**
     * In degrees; it is converted to radians to rotate drag deltas into the camera's frame.
     */
    private var cameraRoll = 0.0
    /**
     * Current zoom, kept between 0.1 and 5.0 by pinches; it also scales how far drags may move the
     * camera.
     */
    private var scaleFactor = 1.0

    fun onTouchEvent(
        event: MotionEvent,
        onPositionChanged: (Double, Double) -> Unit,
        onZoomChanged: (Double) -> Unit,
        onUp: () -> Unit
    ) {
        //pass event to all renderers
        rendererList.forEach {
            // Renderers receive every event, even when positioning is off.
            it.onTouchEvent(event)
        }

        if (!enablePositioning) return
        // The zoom callback is captured on the first positioned touch only; lambdas passed later
        // never replace it.
        if (scaleListener.onZoomChanged == null) {
            scaleListener.onZoomChanged = onZoomChanged
        }
        mScaleDetector.onTouchEvent(event)

        // handle positioning
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val pointerIndex = event.actionIndex
                lastMoveX = event.getX(pointerIndex)
                lastMoveY = event.getY(pointerIndex)
                // Save the ID of this pointer (for dragging)
                activePointerId = event.getPointerId(0)
            }
            MotionEvent.ACTION_UP -> {
                onUp()
            }
            MotionEvent.ACTION_MOVE -> {
                // Find the index of the active pointer and fetch its position
                val pointerIndex = event.findPointerIndex(activePointerId)
                // A negative index means the tracked pointer is not in this event, for example
                // before any ACTION_DOWN while activePointerId is still -1, so the move is
                // ignored.
                if (pointerIndex < 0) {
                    return
                }

                /*
                    new camera = old camera + ((curr - last) / 2000 rotated with camera roll)
                 */
                val rad = Math.toRadians(cameraRoll)
                val u1 = cos(rad)
                val u2 = sin(rad)
                // 2000 px of finger travel moves the camera one unit, and X is negated so the view
                // follows the finger. With roll 0, dragging 200 px right gives d1 = -0.1 and d2 =
                // 0, so X drops by 0.1.
                val d1 = -(event.getX(pointerIndex) - lastMoveX) / 2000.0
                val d2 = (event.getY(pointerIndex) - lastMoveY) / 2000.0
                // X stays within ±0.88 × scaleFactor, e.g. ±0.88 at zoom 1 and ±4.4 at zoom 5; Y
                // below uses ±0.48 × scaleFactor.
                currentCamera.setX(
                    (currentCamera.getX() + ((u1 * d1) + (u2 * d2))).coerceIn(
                        -4.4 * scaleFactor / 5,
                        4.4 * scaleFactor / 5
                    )
                )
                if (!lockVertical) {
                    currentCamera.setY(
                        (currentCamera.getY() + ((u1 * d2) - (u2 * d1))).coerceIn(
                            -2.4 * scaleFactor / 5,
                            2.4 * scaleFactor / 5
                        )
                    )
                }
                lastMoveX = event.getX(pointerIndex)
                lastMoveY = event.getY(pointerIndex)
                onPositionChanged(currentCamera.getX(), currentCamera.getY())
            }
        }
    }

    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        var onZoomChanged: ((Double) -> Unit)? = null

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Spreading the fingers makes previousSpan − currentSpan negative, so the factor
            // grows; a 100 px spread adds 0.2.
            scaleFactor =
                (scaleFactor - (detector.previousSpan - detector.currentSpan) / 500)
                    .coerceIn(0.1, 5.0)
            videoRenderer.updateCameraZoom(scaleFactor)
            onZoomChanged?.invoke(scaleFactor)
            return true
        }

    }

    /**
     * Must follow scaleListener, because property initialisers run in declaration order and the
     * listener has to exist when the detector is built.
     */
    private val mScaleDetector: ScaleGestureDetector =
        ScaleGestureDetector(context, scaleListener)

    private var activePointerId = -1

    /**
     * Releases the resources of all renderers.
     */
    fun releaseResources() {
        rendererList.forEach { it.release() }
    }

    /**
     * Theme customization
     */
    fun updatePlayingTheme(theme: Theme) {
        // The scene is cleared and the camera reset before the checks below, so a missing or
        // corrupt theme leaves an empty black scene.
        wallpaperState.previewThemeId = theme.codeName
        wallpaperState.previewThemeData = theme
        currentScene.clearChildren()
        currentCamera.resetCameraOrientation()
        // black background
        currentScene.setBackgroundColor(Color.BLACK)
        setAntiAliasingMode(ISurface.ANTI_ALIASING_CONFIG.MULTISAMPLING)

        // nothing to init without theme data
        if (wallpaperState.getThemeData(this) == null) {
            return
        }
        if (fileStorage.isThemeCorrupt(
                wallpaperState.getThemeData(this),
                wallpaperState.themeConfig?.enableHq ?: true
            )
        ) {
            return
        }
        rendererList.forEach { it.init(this) }
    }

    fun updateWallpaperRotation(roll: Double) {
        currentCamera.setCameraRoll(roll)
        // Stored so that later drags are rotated by the same roll the camera shows.
        cameraRoll = roll
    }

    fun setWallpaperStretch(zoom: Double) {
        videoRenderer.setWallpaperStretch(zoom)
    }

    fun setWallpaperFlipped(shouldFlip: Boolean) {
        videoRenderer.setWallpaperFlipped(shouldFlip)
    }

    fun updateCameraHorizontalPosition(x: Double) {
        currentCamera.setX(x)
    }

    fun updateCameraVerticalPosition(y: Double) {
        currentCamera.setY(y)
    }

    fun updateCameraZoom(zoom: Double) {
        videoRenderer.updateCameraZoom(zoom)
        // Keeps later pinches starting from this zoom and widens or narrows the drag bounds to
        // match.
        scaleFactor = zoom
    }

    /**
     * When true, drags change only the camera's X position.
     */
    var lockVertical = false


    fun setFilter(type: ThemeCustomizationViewModel.FilterType) {
        filterRenderer.setFilter(type)
    }

    fun setFilterIntensity(intensity: Int) {
        filterRenderer.setIntensity(intensity.toFloat())
    }

    fun setFilterOpacity(opacity: Int) {
        filterRenderer.setOpacity(opacity.toFloat())
    }
}
