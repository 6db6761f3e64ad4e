/*
 * Runs the live wallpaper service's engine and renderer under Robolectric with no GL thread or
 * real EGL, using the shadows declared in the class to answer Rajawali's GLES version, context and
 * string queries. start() runs the app first so its database holds the themes, copies served theme
 * files into filesDir, then builds the service and an engine whose attach-time fields are set by
 * reflection. Tests drive the engine through visibility, offset, touch and preference changes,
 * feed surface creation and frames to the renderer by hand, and read the ExoPlayer, the music
 * MediaPlayer and renderer state by reflection. Colours the engine reports to its host are
 * collected in colors.
 */
package com.alvenor.livewallpaper.service

import android.app.WallpaperColors
import android.content.Intent
import android.graphics.Color
import android.graphics.RectF
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.display.DisplayManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.opengl.GLES20
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.service.wallpaper.IWallpaperConnection
import android.service.wallpaper.IWallpaperEngine
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import com.alvenor.livewallpaper.AppRun
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.persistence.entities.BGMConfig
import com.alvenor.livewallpaper.persistence.entities.ThemeConfig
import com.alvenor.livewallpaper.persistence.entities.ThemeShuffleConfig
import com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel.ThemeCustomizationViewModel.FilterType
import com.android.internal.os.HandlerCaller
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.rajawali3d.math.Quaternion
import org.rajawali3d.postprocessing.passes.BlurPass
import org.rajawali3d.postprocessing.passes.RenderPass
import org.rajawali3d.postprocessing.passes.ScanlinePass
import org.rajawali3d.primitives.Plane
import org.rajawali3d.renderer.Renderer
import org.rajawali3d.util.Capabilities
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowGLES20
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import sun.misc.Unsafe
import java.io.File
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [LiveWallpaperServiceTest.GlesVersion::class, LiveWallpaperServiceTest.NoGlContext::class, LiveWallpaperServiceTest.GlStrings::class],
    instrumentedPackages = ["org.rajawali3d.util.Capabilities", "org.rajawali3d.renderer.Renderer"])
class LiveWallpaperServiceTest {
    /**
     * Rajawali asks EGL for the GLES version and whether a GL context is current. EGL is native and Robolectric
     * loads javax.microedition.khronos.egl uninstrumented, so no shadow can answer there: these two answer as a
     * GLES 2 device does off its GL thread. Only their two classes are instrumented (Robolectric can't rewrite
     * the whole Rajawali package).
     */
    @Implements(Capabilities::class)
    class GlesVersion { companion object { @JvmStatic @Implementation fun getGLESMajorVersion() = 2 } }

    @Implements(Renderer::class)
    class NoGlContext { companion object { @JvmStatic @Implementation fun hasGLContext() = false } }

    /** Robolectric's GL gives null strings; Rajawali splits the GL version and extensions when the surface is created. */
    @Implements(GLES20::class)
    class GlStrings : ShadowGLES20() { companion object { @JvmStatic @Implementation fun glGetString(name: Int) = "" } }

    private val run = AppRun()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by start(); every test calls start before touching the service or engine.
     */
    private lateinit var service: ServiceController<LiveWallpaperService>
    private lateinit var engine: WallpaperWrapper.WallpaperEngine
    /**
     * Reassigned by engine() each time an engine is created, so it always follows the newest one;
     * a test that makes a second engine must restore it itself.
     */
    private lateinit var renderer: LiveWallpaperRenderer
    /**
     * Both getters read through the current renderer on each call, so they follow a reassignment.
     */
    private val state get() = renderer.wallpaperState
    private val camera get() = renderer.currentCamera
    /**
     * Each colour report from the engine appends its primary colour here.
     */
    private val colors = mutableListOf<Int>()

    /** The wallpaper host's side of the connection: it receives the engine's colours. */
    private val connection = object : IWallpaperConnection.Stub() {
        override fun attachEngine(engine: IWallpaperEngine?, displayId: Int) {}
        override fun engineShown(engine: IWallpaperEngine?) {}
        override fun setWallpaper(name: String?) = null
        // Stores the primary colour as an ARGB int; the test expects every report to carry
        // colours.
        override fun onWallpaperColorsChanged(colors: WallpaperColors?, displayId: Int) { this@LiveWallpaperServiceTest.colors += colors!!.primaryColor.toArgb() }
        override fun onLocalWallpaperColorsChanged(area: RectF?, colors: WallpaperColors?, displayId: Int) {}
    }

    @After
    fun stop() = run.stop()

    /** The app has run against the stand-in server (themes in its database) and the user downloaded [downloaded]
     * and selected [selected]; then Android starts the wallpaper service. */
    private fun start(selected: String = "ocean_storm", vararg downloaded: String = arrayOf("ocean_storm")) {
        // Waiting for the group list runs the app far enough to have its themes before the service
        // reads them.
        run.start().waitFor { run.destination() == R.id.themeGroupList }
        // Copies each served high-quality file to filesDir under the bare codename, where
        // downloads are saved.
        downloaded.forEach { run.data.resolve("files/$it.hq").copyTo(File(app.filesDir, it)) }
        service = Robolectric.buildService(LiveWallpaperService::class.java).create()
        engine = engine()
        // The selection is written after the engine exists, through its own preferences.
        engine.preferences.putString("PREF_SELECTED_THEME", selected)
    }

    /** The host takes an engine, attaches it (what Engine.attach sets; Robolectric can't run attach, its
     * WallpaperManager fails to load) and creates it on the engine's surface holder. */
    private fun engine(preview: Boolean = false) = (service.get().onCreateEngine() as WallpaperWrapper.WallpaperEngine).also {
        // allocateInstance builds IWallpaperEngineWrapper without running its constructor, so
        // mIsPreview, set next, is the only field the engine can rely on.
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        val host = unsafe.allocateInstance(Class.forName("android.service.wallpaper.WallpaperService\$IWallpaperEngineWrapper"))
        ReflectionHelpers.setField(host, "mIsPreview", preview)
        ReflectionHelpers.setField(it, "mIWallpaperEngine", host)
        // A HandlerCaller on the main looper, so the engine's messages run when the test idles
        // that looper.
        ReflectionHelpers.setField(it, "mCaller", HandlerCaller(app, Looper.getMainLooper(), {}, true))
        ReflectionHelpers.setField(it, "mConnection", connection)
        ReflectionHelpers.setField(it, "mDisplay", app.getSystemService(DisplayManager::class.java).getDisplay(0))
        // Creates the engine on its own surface holder, which makes the renderer that is read
        // next.
        it.onCreate(it.surfaceHolder)
        renderer = it.mRenderer as LiveWallpaperRenderer
    }

    /** The GL thread gets its surface: Rajawali registers the renderer and calls initScene. */
    private fun surface() {
        // A portrait 1080x1920 surface; initScene runs here, not in start().
        renderer.onRenderSurfaceCreated(null, null, 1080, 1920)
        renderer.onRenderSurfaceSizeChanged(null, 1080, 1920)
    }

    /**
     * Passes a null GL handle; the GL calls it reaches go to Robolectric's GL and the shadows
     * above.
     */
    private fun frame() = renderer.onRenderFrame(null)
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun player() = ReflectionHelpers.getField<SimpleExoPlayer>(renderer.videoRenderer, "exoPlayer")
    /**
     * The URI of the item the video player is set to, used to tell the theme's file from the
     * bundled clip.
     */
    private fun playing() = player().currentMediaItem!!.localConfiguration!!.uri
    private fun file(name: String) = Uri.fromFile(File(app.filesDir, name))
    private fun config(codeName: String, scrolling: Boolean = false, gyroscope: Boolean = false, filter: FilterType = FilterType.NONE) =
        ThemeConfig(codeName, true, scrolling, gyroscope, 10, -5, 1.2, 15, 2.0, filter.name, 40, 2, 1.1, true)
            .also { renderer.appDatabase.themeConfigDao().insertThemeConfig(it) }

    /** Hides and shows the wallpaper, as on leaving and coming back to the home screen. */
    private fun reshow() {
        engine.onVisibilityChanged(false)
        engine.onVisibilityChanged(true)
    }

    /** Touches 50 ms apart, each an action at an x. */
    private fun touch(vararg events: Pair<Int, Float>) {
        // All events share one down time and are 50 ms apart: four events land at 0, 50, 100 and
        // 150 ms.
        val down = SystemClock.uptimeMillis()
        events.forEachIndexed { i, (action, x) -> engine.onTouchEvent(MotionEvent.obtain(down, down + 50L * i, action, x, 500f, 0)) }
    }

    /**
     * Two taps within 150 ms at the same point.
     */
    private fun doubleTap() = touch(ACTION_DOWN to 500f, ACTION_UP to 500f, ACTION_DOWN to 500f, ACTION_UP to 500f)

    @Test
    fun theEngineDrawsThroughRajawalisViewPausesWhileHiddenFollowsTheDarkUiSettingAndReleasesItsRenderer() {
        start()
        val view = engine.mSurfaceView!!
        // The GL surface view asks for a GLES 2 context.
        assertEquals(2, ReflectionHelpers.getField<Int>(view, "mEGLContextClientVersion"))
        // Render mode 0 is GLSurfaceView.RENDERMODE_WHEN_DIRTY.
        assertEquals(0, view.renderMode)
        // Nothing renders until the wallpaper is shown.
        assertFalse(state.isRendering)

        engine.onVisibilityChanged(true)
        surface()
        frame()
        assertTrue(state.isRendering && player().playWhenReady)
        engine.onVisibilityChanged(false)
        assertFalse(state.isRendering || player().playWhenReady)
        engine.onVisibilityChanged(true)
        assertTrue(state.isRendering && player().playWhenReady)

        // The dark system UI setting is on by default, so the computed primary colour is black.
        assertEquals(Color.BLACK, engine.onComputeColors()!!.primaryColor.toArgb())
        engine.preferences.putBoolean("PREF_SETTING_DARK_SYSTEM_UI", false)
        // The new colour reaches the host after the looper runs on; one report of white is
        // expected.
        idle(1000)
        assertEquals(listOf(Color.WHITE), colors)

        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        // Counts only receivers whose class is nested in LiveWallpaperRenderer.
        fun receivers() = shadowOf(app).registeredReceivers.count { it.broadcastReceiver.javaClass.enclosingClass == LiveWallpaperRenderer::class.java }
        // A preview engine opened and closed meanwhile releases its own renderer, not the running one's.
        val running = renderer
        engine(preview = true).onDestroy()
        assertFalse(sensors.hasListener(renderer))
        renderer = running
        assertTrue(sensors.hasListener(renderer))
        // The running renderer holds two receivers until it is released.
        assertEquals(2, receivers())
        engine.onDestroy()
        // onDestroy drops the engine's renderer.
        assertNull(engine.mRenderer)
        // Destroying the service releases the sensor listener and both receivers.
        service.destroy()
        assertFalse(sensors.hasListener(renderer))
        assertEquals(0, receivers())
    }

    @Test
    fun initSceneLoadsTheSelectedThemeWithItsConfigAndFallsBackOnceToTheBundledClip() {
        // Selects ocean_storm and downloads ocean_storm and city_neon; forest_dawn is never
        // copied, so later it counts as missing.
        start("ocean_storm", "ocean_storm", "city_neon")
        // Stored before the surface exists, so initScene reads it.
        val config = config("ocean_storm", filter = FilterType.SCAN_LINE)
        engine.onVisibilityChanged(true)
        surface()
        frame()
        assertEquals(file("ocean_storm"), playing())
        assertEquals(config, state.themeConfig)
        val plane = renderer.currentScene.childrenCopy[0] as Plane
        // 1280/720 is Storm Waves' resolution; times the plane scale 1.2 and the factor 1.1 gives
        // about -2.3467, negative with the plane back-sided.
        assertEquals(-1280 / 720.0 * 1.2 * 1.1, plane.scaleX, 1e-9)
        assertEquals(1.2, plane.scaleY, 1e-9)
        assertTrue(plane.isBackSided)
        // The config's 10 and -5 come out as camera x 0.1 and y -0.05.
        assertEquals(0.1, camera.x, 1e-9)
        assertEquals(-0.05, camera.y, 1e-9)
        // The config's 15 becomes the camera's third Euler angle.
        assertTrue(Quaternion().fromEuler(0.0, 0.0, 15.0).equals(camera.orientation, 1e-9))
        assertTrue(plane.material.textureList[0].textureId > 0)
        fun passes() = ReflectionHelpers.getField<List<Any>>(ReflectionHelpers.getField(renderer.filterRenderer, "postProcessingManager"), "mComponents")
        assertEquals(listOf(RenderPass::class, ScanlinePass::class), passes().map { it::class })
        // The config's 40 comes out as an opacity of 0.4.
        assertEquals(0.4f, ReflectionHelpers.getField(passes()[1], "mOpacity"))
        assertEquals(4.2f, ReflectionHelpers.getField(passes()[1], "mRadius"))

        // Blur at intensity 5 is expected to give two blur passes, each with radius 0.5.
        renderer.appDatabase.themeConfigDao().insertThemeConfig(config.copy(filter = "BLUR", filterIntensity = 5))
        engine.preferences.putBoolean("PREF_SETTING_DEBUG_SHOW_OVERLAY", true)
        reshow()
        frame()
        assertEquals(listOf(RenderPass::class, BlurPass::class, BlurPass::class), passes().map { it::class })
        assertEquals(listOf(0.5f, 0.5f), passes().drop(1).map { ReflectionHelpers.getField<Float>(it, "mRadius") })
        assertTrue(renderer.debugRenderer.isEnabled())
        frame()
        // The debug overlay adds a second child to the scene.
        assertEquals(2, renderer.currentScene.numChildren)
        // Each filter's pass loads its shaders from res/raw and renders.
        FilterType.values().forEach { renderer.filterRenderer.setFilter(it); frame() }

        // city_neon's file is cut short, so it is corrupt, while forest_dawn's was never copied.
        File(app.filesDir, "city_neon").writeText("cut short")
        for (missingOrCorrupt in listOf("forest_dawn", "city_neon")) {
            engine.preferences.putString("PREF_SELECTED_THEME", missingOrCorrupt)
            frame()
            val fallback = player()
            frame()
            // Both a missing and a corrupt theme play the bundled R.raw.none clip.
            assertEquals(RawResourceDataSource.buildRawResourceUri(R.raw.none), playing())
            // The second frame keeps the same player, so the fallback happens once and is not
            // redone on every frame.
            assertSame(fallback, player())
        }
    }

    @Test
    fun musicPlaysTheThemesFileElseTheDefaultAtTheSetVolumeWithFocusPausesWhenHiddenAndDoubleTapToggles() {
        start("ocean_storm", "ocean_storm", "city_neon")
        val bgm = renderer.appDatabase.bgmConfigDao()
        // Music files live in filesDir as bgm_<theme>; the content is never read, since the shadow
        // player answers for each path.
        fun source(name: String) = DataSource.toDataSource(File(app.filesDir, name).apply { writeText("music") }.path)
        fun music() = ReflectionHelpers.getField<MediaPlayer?>(renderer.bgmManager, "bgmPlayer")
        val audio = shadowOf(app.getSystemService(AudioManager::class.java))
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        // The theme's own music can't be opened: that init fails, and picking another theme still starts the wallpaper.
        bgm.insertBGMConfig(BGMConfig("ocean_storm", true, "waves.mp3"))
        // Preparing the theme's own music throws, so initialising that theme fails.
        ShadowMediaPlayer.addException(source("bgm_ocean_storm"), IOException("unsupported"))
        engine.onVisibilityChanged(true)
        surface()
        // The failed init leaves the wallpaper not rendering.
        assertFalse(state.isRendering)
        engine.preferences.putString("PREF_SELECTED_THEME", "city_neon")
        reshow()
        frame()
        assertEquals(file("city_neon"), playing())
        // city_neon has no music config and no default exists yet, so no music player is made.
        assertNull(music())

        bgm.insertBGMConfig(BGMConfig("default", true, "rain.mp3"))
        // 60 s of duration and no preparation delay for the default music.
        ShadowMediaPlayer.addMediaInfo(source("bgm_default"), ShadowMediaPlayer.MediaInfo(60_000, 0))
        // A volume of 80 comes out as 0.8 on the player.
        engine.preferences.putInt("PREF_BGM_VOLUME", 80)
        reshow()
        // Idling lets the music player prepare and start.
        idle(300)
        assertEquals(source("bgm_default"), shadowOf(music()).dataSource)
        assertEquals(0.8f, shadowOf(music()).leftVolume)
        assertTrue(music()!!.isPlaying)
        // The music manager itself is the audio focus listener.
        assertEquals(renderer.bgmManager, audio.lastAudioFocusRequest.listener)

        engine.onVisibilityChanged(false)
        assertFalse(music()!!.isPlaying)
        // Hiding the wallpaper pauses the music and gives up audio focus.
        assertEquals(renderer.bgmManager, audio.lastAbandonedAudioFocusListener)
        engine.onVisibilityChanged(true)
        idle(300)
        doubleTap()
        assertFalse(music()!!.isPlaying)
        // Pausing by double tap posts one notification; resuming removes it.
        assertEquals(1, notifications.allNotifications.size)
        doubleTap()
        idle(300)
        assertTrue(music()!!.isPlaying)
        assertEquals(0, notifications.allNotifications.size)
        // With the double-tap toggle off, the music keeps playing.
        engine.preferences.putBoolean("PREF_BGM_DOUBLE_TAP_TOGGLE", false)
        doubleTap()
        assertTrue(music()!!.isPlaying)

        bgm.insertBGMConfig(BGMConfig("city_neon", true, "neon.mp3"))
        ShadowMediaPlayer.addMediaInfo(source("bgm_city_neon"), ShadowMediaPlayer.MediaInfo(60_000, 0))
        reshow()
        idle(300)
        // A theme's own music, once it has a config, is used instead of the default.
        assertEquals(source("bgm_city_neon"), shadowOf(music()).dataSource)
        engine.preferences.putBoolean("PREF_BGM_ENABLED", false)
        // The theme's file is no video: once the player has failed on it, showing the wallpaper reloads it.
        run.waitFor { player().playbackState == Player.STATE_IDLE }
        reshow()
        frame()
        // With music switched off, showing the wallpaper again leaves no music player.
        assertNull(music())
    }

    @Test
    fun musicSwitchedOffWhileTheThemeChangesPlaysAgainWhenSwitchedOn() {
        start("ocean_storm", "ocean_storm", "city_neon")
        val source = DataSource.toDataSource(File(app.filesDir, "bgm_default").apply { writeText("music") }.path)
        ShadowMediaPlayer.addMediaInfo(source, ShadowMediaPlayer.MediaInfo(60_000, 0))
        renderer.appDatabase.bgmConfigDao().insertBGMConfig(BGMConfig("default", true, "rain.mp3"))
        fun music() = ReflectionHelpers.getField<MediaPlayer?>(renderer.bgmManager, "bgmPlayer")
        engine.onVisibilityChanged(true)
        surface()
        idle(300)
        assertTrue(music()!!.isPlaying)

        // Music is switched off and the theme changed in the same reshow.
        engine.preferences.putBoolean("PREF_BGM_ENABLED", false)
        engine.preferences.putString("PREF_SELECTED_THEME", "city_neon")
        reshow()
        frame()
        assertNull(music())
        engine.preferences.putBoolean("PREF_BGM_ENABLED", true)
        reshow()
        idle(300)
        // Switching music back on starts it again for the new theme.
        assertTrue(music()!!.isPlaying)
    }

    @Test
    fun offsetsScrollTheCameraGravityTiltsItAndTheFrameRateFollowsThePerformanceModeAndBatterySaver() {
        val gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY)
        // The gravity sensor is added before start so the renderer can find it.
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java)).apply { addSensor(gravity) }
        start()
        val config = config("ocean_storm", scrolling = true, gyroscope = true)
        engine.onVisibilityChanged(true)
        surface()
        frame()
        // 60 frames per second with the default settings.
        assertEquals(60.0, renderer.frameRate, 0.0)
        engine.onOffsetsChanged(0f, 0f, 0.25f, 0f, 0, 0)
        // With an offset step of 0.25, offset 0 shifts x from 0.1 by half of 0.65, to -0.225;
        // offset 1 gives 0.425.
        assertEquals(0.1 - 0.65 / 2, camera.x, 1e-9)
        engine.onOffsetsChanged(1f, 0f, 0.25f, 0f, 0, 0)
        assertEquals(0.1 + 0.65 / 2, camera.x, 1e-9)
        engine.onOffsetsChanged(0f, 0f, 0f, 0f, 0, 0)
        // With a step of 0 the offset is ignored and x stays at the config's 0.1.
        assertEquals(0.1, camera.x, 1e-9)
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, floatArrayOf(3f, 9f, 0f)).build())
        // Gravity (3, 9, 0) gives a yaw of 0.5, which becomes the first Euler angle while the 15
        // stays.
        assertEquals(0.5, state.cameraYaw, 1e-9)
        assertTrue(Quaternion().fromEuler(0.5, 0.0, 15.0).equals(camera.orientation, 1e-9))

        renderer.appDatabase.themeConfigDao().insertThemeConfig(config.copy(enableGyroscope = false))
        engine.preferences.putInt("PREF_SETTING_PERFORMANCE_MODE", 1)
        reshow()
        frame()
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, floatArrayOf(3f, 9f, 0f)).build())
        // With the gyroscope off in the config, gravity leaves the yaw at 0.
        assertEquals(0.0, state.cameraYaw, 0.0)
        // Performance mode 1 alone keeps 60 frames per second.
        assertEquals(60.0, renderer.frameRate, 0.0)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIsPowerSaveMode(true)
        app.sendBroadcast(Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED))
        idle()
        // The battery saver broadcast lowers the rate to 15 once the looper runs.
        assertEquals(15.0, renderer.frameRate, 0.0)
        engine.preferences.putInt("PREF_SETTING_PERFORMANCE_MODE", 2)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIsPowerSaveMode(false)
        reshow()
        // Performance mode 2 keeps 15 even with the battery saver off.
        assertEquals(15.0, renderer.frameRate, 0.0)

        // The preview scrolls to the middle, and its engine leaves the system colours alone.
        engine.onDestroy()
        engine = engine(preview = true)
        engine.onVisibilityChanged(true)
        surface()
        engine.onOffsetsChanged(0f, 0f, 0.25f, 0f, 0, 0)
        // The preview engine ignores the offset and stays centred at x 0.1.
        assertEquals(0.1, camera.x, 1e-9)
        engine.preferences.putBoolean("PREF_SETTING_DARK_SYSTEM_UI", false)
        idle(1000)
        // The preview engine sends the host no colours.
        assertTrue(colors.isEmpty())
    }

    @Test
    fun theSelectedShuffleChangesTheThemeOnItsGestureScreenLockOrTimerInOrderOrAtRandom() {
        start("ocean_storm", "ocean_storm", "city_neon", "forest_dawn")
        // Themes are joined by $ and taken in this order: city_neon, forest_dawn, ocean_storm.
        fun shuffle(type: String, typeConfig: String, typeData: String = "", random: Boolean = false, themes: String = "city_neon\$forest_dawn\$ocean_storm") {
            renderer.appDatabase.themeShuffleConfigDao().insertThemeShuffle(ThemeShuffleConfig("Trip", type, typeConfig, typeData, random, themes))
            reshow()
        }
        // shows checks after one frame; comesTo keeps drawing frames until the theme appears.
        fun shows(theme: String) = frame().also { assertEquals(theme, state.themeId) }
        fun comesTo(theme: String) = run.waitFor { frame(); state.themeId == theme }
        engine.preferences.putString("PREF_THEME_SHUFFLE_SELECTED", "Trip")
        engine.preferences.putBoolean("PREF_THEME_SHUFFLE_ENABLED", true)
        shuffle("GESTURE", "DOUBLE_TAP")
        surface()
        // Shuffle starts on the first theme in the list.
        shows("city_neon")
        doubleTap()
        shows("forest_dawn")
        shuffle("GESTURE", "SWIPE")
        // A swipe with falling x moves to the next theme; the reverse swipe moves back.
        touch(ACTION_DOWN to 700f, ACTION_MOVE to 500f, ACTION_UP to 300f)
        shows("ocean_storm")
        touch(ACTION_DOWN to 300f, ACTION_MOVE to 500f, ACTION_UP to 700f)
        shows("forest_dawn")
        shuffle("GESTURE", "LONG_PRESS")
        touch(ACTION_DOWN to 500f)
        // Holding the touch for a second counts as a long press.
        idle(1000)
        shows("ocean_storm")
        doubleTap()
        // Under LONG_PRESS a double tap changes nothing.
        shows("ocean_storm")

        shuffle("SCREEN_LOCK", "")
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // The screen-off broadcast moves on from the last theme, wrapping to the first.
        idle()
        reshow()
        comesTo("city_neon")
        shuffle("TIMED", "SECONDS", "1")
        // lastChangeTime stays 0 until the timer has started.
        run.waitFor { frame(); state.shuffleState.lastChangeTime != 0L }
        val timerStart = state.shuffleState.lastChangeTime
        comesTo("forest_dawn")
        // The timed change comes more than 1000 ms after the timer started.
        assertTrue(state.shuffleState.lastChangeTime - timerStart > 1000)

        shuffle("GESTURE", "DOUBLE_TAP", random = true, themes = "ocean_storm\$city_neon")
        doubleTap()
        // In random order the theme still changes on each tap here.
        shows("ocean_storm")
        doubleTap()
        shows("city_neon")
        engine.preferences.putBoolean("PREF_THEME_SHUFFLE_ENABLED", false)
        reshow()
        // Turning shuffle off brings back the theme in PREF_SELECTED_THEME.
        shows("ocean_storm")
    }
}
