/*
 * Drives an OpenGL live wallpaper scene. It picks the active theme, loads that theme's data and
 * config from the database, and passes lifecycle, frame and gesture events to a fixed list of
 * managers and a fixed list of sub-renderers. Setup happens in initScene, which onRender runs
 * again whenever onResume has flagged a config change or the chosen theme differs from the one
 * last loaded. Shared state lives in wallpaperState, whose isRendering flag holds back drawing and
 * sensor handling while a scene is being built. Broadcast receivers and the gravity sensor
 * listener feed frame-rate and camera updates, and releaseResources undoes those registrations.
 */
package com.alvenor.livewallpaper.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.PowerManager
import android.service.wallpaper.WallpaperService
import android.view.GestureDetector
import android.view.MotionEvent

import com.alvenor.livewallpaper.LiveWallpaperApplication
import com.alvenor.livewallpaper.notification.NotificationManager
import com.alvenor.livewallpaper.persistence.AppDatabase
import com.alvenor.livewallpaper.persistence.FileStorage
import com.alvenor.livewallpaper.persistence.Preferences
import com.alvenor.livewallpaper.persistence.Preferences.PerformanceMode
import com.alvenor.livewallpaper.service.manager.BGMManager
import com.alvenor.livewallpaper.service.manager.BaseManager
import com.alvenor.livewallpaper.service.manager.ShuffleManager
import com.alvenor.livewallpaper.service.renderer.BaseRenderer
import com.alvenor.livewallpaper.service.renderer.DebugRenderer
import com.alvenor.livewallpaper.service.renderer.FilterRenderer
import com.alvenor.livewallpaper.service.renderer.VideoRenderer
import com.alvenor.livewallpaper.util.round

import org.rajawali3d.math.Quaternion

import javax.inject.Inject
import javax.microedition.khronos.opengles.GL10

import org.rajawali3d.renderer.Renderer

class LiveWallpaperRenderer(context: Context) : Renderer(context), SensorEventListener {

    /**
     * Both lateinit fields must be assigned from outside before any callback runs, since every
     * lifecycle method reads them.
     */
    lateinit var wallpaperState: WallpaperState
    lateinit var engine: WallpaperService.Engine
    @Inject
    lateinit var shuffleManager: ShuffleManager

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var fileStorage: FileStorage

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var bgmManager: BGMManager

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var videoRenderer: VideoRenderer

    @Inject
    lateinit var filterRenderer: FilterRenderer

    @Inject
    lateinit var debugRenderer: DebugRenderer

    /**
     * Blocks a second initScene from starting while one is still in progress.
     */
    private var isInitializing = false
    /**
     * Set by onResume and consumed by onRender, so a rebuild is deferred to the next frame rather
     * than done inside onResume.
     */
    private var mustReInitialize = false
    // The theme initScene last loaded; themeId is cleared when that theme's file is unusable.
    private var loadedTheme = ""

    private val sensorManager: SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * This is null when the device has no gravity sensor, and then no sensor events arrive.
     */
    private val sensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)

    /**
     * Lazy because the injected fields are only filled by inject in the init block; an eager list
     * would read unset lateinit properties during construction.
     */
    val managerList: List<BaseManager> by lazy {
        listOf(bgmManager, shuffleManager)
    }

    /**
     * The order of this list is the order in which renderers are initialised and drawn each frame,
     * so filterRenderer runs before videoRenderer and debugRenderer runs last.
     */
    val rendererList: List<BaseRenderer> by lazy {
        listOf(filterRenderer, videoRenderer, debugRenderer)
    }

    /**
     * Any battery or power-save broadcast recomputes the frame rate, so switching system power
     * saving on or off takes effect without a resume.
     */
    private val batterySaveReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            adjustFrameRate()
        }
    }

    private val screenOffReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            wallpaperState.shuffleState.screenOff = true
        }
    }

    private val gestureDetector: GestureDetector

    init {
        LiveWallpaperApplication.appComponent.inject(this)

        // Sampling period in microseconds
        sensorManager.registerListener(this, sensor, 10000)

        var intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
        intentFilter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
        intentFilter.addAction("miui.intent.action.POWER_SAVE_MODE_CHANGED")
        intentFilter.addAction("android.os.action.ACTION_BATTERY_CHANGED")
        context.registerReceiver(batterySaveReceiver, intentFilter)

        intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
        context.registerReceiver(screenOffReceiver, intentFilter)

        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(event: MotionEvent): Boolean {
                for (manager in managerList) {
                    manager.onDoubleTap()
                }

                return super.onDoubleTap(event)
            }

            // Only the horizontal velocity is passed on to the managers; velocityY is used only by
            // the superclass call.
            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                for (manager in managerList) {
                    manager.onFling(e1, e2, velocityX)
                }

                return super.onFling(e1, e2, velocityX, velocityY)
            }

            override fun onLongPress(e: MotionEvent) {
                for (manager in managerList) {
                    manager.onLongPress()
                }

                super.onLongPress(e)
            }
        })
    }

    /**
     * Shuffle supplies the theme only when it is enabled, has a non-blank config name and lists at
     * least one theme; otherwise the stored selection is used, with an empty default.
     */
    private fun getCurrentTheme(): String {
        return if (
                wallpaperState.shuffleState.isEnabled &&
                wallpaperState.shuffleState.config?.name.isNullOrBlank().not() &&
                wallpaperState.shuffleState.config?.themesAsList().isNullOrEmpty().not()
                ) {
            wallpaperState.shuffleState.getCurrentTheme()
        } else {
            preferences.getString("PREF_SELECTED_THEME", "")!!
        }
    }

    /**
     * Returns true when either the theme id or its stored config differs from what initScene
     * recorded. If both match, it asks the renderers whether any of them needs a reload. Because
     * initScene clears themeId for an unusable theme, the ids differ afterwards, so every later
     * resume requests a rebuild.
     */
    private fun hasConfigChanged(): Boolean {
        val currentTheme = getCurrentTheme()

        val themeConfig = appDatabase.themeConfigDao().getThemeConfig(currentTheme)
        val sameTheme = wallpaperState.themeId == currentTheme &&
                wallpaperState.themeConfig == themeConfig

        if (sameTheme) {
            return rendererList.any { it.requireReload() }
        }
        return true
    }

    private fun isPowerSavingEnabled(): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isPowerSaveMode
    }

    /**
     * Maps the stored mode ordinal to a rate. NEVER gives 60 fps, ALWAYS gives 15 fps, and
     * POWER_SAVING gives 15 only while the system saver is on. An ordinal matching none of these
     * leaves the previous rate in wallpaperState, and that rate is still copied to the base
     * renderer.
     */
    fun adjustFrameRate() {
        val mode = PerformanceMode.NEVER

        val frameRateMode = preferences.getInt("PREF_SETTING_PERFORMANCE_MODE", mode.ordinal)

        when {
            frameRateMode == mode.ordinal -> {
                wallpaperState.frameRate = FrameRate.NORMAL.fps
            }

            frameRateMode == PerformanceMode.POWER_SAVING.ordinal -> {
                val frameRate = if (isPowerSavingEnabled()) FrameRate.POWER_SAVING else FrameRate.NORMAL
                wallpaperState.frameRate = frameRate.fps
            }

            frameRateMode == PerformanceMode.ALWAYS.ordinal -> {
                wallpaperState.frameRate = FrameRate.POWER_SAVING.fps
            }
        }

        frameRate = wallpaperState.frameRate
    }

    override fun onOffsetsChanged(
            xOffset: Float,
            yOffset: Float,
            xOffsetStep: Float,
            yOffsetStep: Float,
            xPixelOffset: Int,
            yPixelOffset: Int
    ) {
        // Only the horizontal offset and step are forwarded; the vertical and pixel offsets are
        // ignored.
        videoRenderer.updateWallpaperPosition(xOffset, xOffsetStep)
    }

    override fun onPause() {
        super<Renderer>.onPause()

        // Clearing this stops onRender and onSensorChanged from doing work while the wallpaper is
        // hidden.
        wallpaperState.isRendering = false

        for (manager in managerList) {
            manager.onPause(engine.isPreview)
        }

        for (renderer in rendererList) {
            renderer.onPause(engine.isPreview)
        }
    }

    override fun onResume() {
        super<Renderer>.onResume()

        wallpaperState.isRendering = true

        // The power state may have changed while the wallpaper was paused, so the rate is
        // recomputed before drawing starts again.
        adjustFrameRate()

        if (hasConfigChanged()) {
            mustReInitialize = true
        }

        for (manager in managerList) {
            manager.onResume(engine.isPreview)
        }

        for (renderer in rendererList) {
            renderer.onResume(engine.isPreview)
        }
    }

    override fun initScene() {
        if (isInitializing) {
            return
        }
        mustReInitialize = false
        isInitializing = true

        // Rendering stays off during the rebuild so onSensorChanged leaves the camera alone until
        // the scene is ready.
        wallpaperState.isRendering = false

        wallpaperState.themeId = getCurrentTheme()
        loadedTheme = wallpaperState.themeId
        wallpaperState.themeData = appDatabase.themeDao().getByCodename(wallpaperState.themeId)
        wallpaperState.themeConfig = appDatabase.themeConfigDao().getThemeConfig(wallpaperState.themeId)

        adjustFrameRate()

        currentScene.clearChildren()

        currentCamera.resetCameraOrientation()
        currentScene.setBackgroundColor(Color.BLACK)

        // A null config counts as high quality, because enableHq != false is true for null.
        if (fileStorage.isThemeCorrupt(wallpaperState.themeData, wallpaperState.themeConfig?.enableHq != false)) {
            wallpaperState.themeId = ""
        }

        for (manager in managerList) {
            manager.init(engine.isPreview)
        }

        for (renderer in rendererList) {
            renderer.init(this)
        }

        // The wallpaper position is applied again once the renderers are initialised.
        videoRenderer.updateWallpaperPosition()

        wallpaperState.isRendering = true

        isInitializing = false
    }

    override fun onRender(elapsedTime: Long, deltaTime: Double) {
        // Errors from the base renderer are ignored
        try {
            super.onRender(elapsedTime, deltaTime)
        } catch (exception: Exception) { }

        if (wallpaperState.isRendering.not()) {
            return
        }

        // This compares against loadedTheme, not themeId, because themeId may have been cleared
        // for a corrupt theme. The frame that triggers a rebuild skips its updates.
        if (mustReInitialize || getCurrentTheme() != loadedTheme) {
            wallpaperState.themeId = getCurrentTheme()

            initScene()
            return
        }

        for (manager in managerList) {
            manager.update()
        }

        for (renderer in rendererList) {
            renderer.render(elapsedTime, deltaTime)
        }
    }

    override fun onRenderSurfaceSizeChanged(gl: GL10?, width: Int, height: Int) {
        try {
            super.onRenderSurfaceSizeChanged(gl, width, height)
        } catch (exception: Exception) {
            // An initScene that failed midway is over, so the next one must run.
            isInitializing = false
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null && event.sensor?.type == Sensor.TYPE_GRAVITY &&
            wallpaperState.isRendering && wallpaperState.themeConfig?.enableGyroscope == true) {
            // The gravity x component is scaled down, for example 9.81 gives a yaw of about 1.635,
            // and the theme's rotation is passed as the third Euler argument.
            wallpaperState.cameraYaw = event.values[0] / 6.0
            currentCamera.setOrientation(Quaternion().fromEuler(wallpaperState.cameraYaw, 0.0, wallpaperState.themeConfig!!.rotation.toDouble()))
        } else {
            // The yaw is reset whenever an event is not applied, including while rendering is
            // paused or the gyroscope option is off.
            wallpaperState.cameraYaw = 0.0
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) { }

    override fun onTouchEvent(event: MotionEvent) {
        gestureDetector.onTouchEvent(event)
    }

    /**
     * This must run at most once, because unregisterReceiver throws IllegalArgumentException for a
     * receiver that is no longer registered.
     */
    fun releaseResources() {
        context.unregisterReceiver(batterySaveReceiver)
        context.unregisterReceiver(screenOffReceiver)
        sensorManager.unregisterListener(this)

        for (manager in managerList) {
            manager.release()
        }

        for (renderer in rendererList) {
            renderer.release()
        }
    }

    /**
     * The last measured rate rounded to one decimal, so 59.94 is reported as 59.9.
     */
    val FPS: Double
        get() = round(mLastMeasuredFPS, 1)

    /**
     * These rates are applied by adjustFrameRate: 60 fps normally and 15 fps under power saving.
     */
    enum class FrameRate(val fps: Double) {
        NORMAL(60.0),
        POWER_SAVING(15.0)
    }
}
