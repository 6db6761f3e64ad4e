/*
 * Switches the live wallpaper between the themes of a shuffle configuration by moving an index
 * kept in the shared wallpaperState.shuffleState. On init and on resume the selected configuration
 * and its enabled flag are loaded from preferences and the database into that shared state.
 * Gesture callbacks and the periodic update then check the configuration's type (GESTURE, TIMED or
 * SCREEN_LOCK) and call next or prev. Those two only change currentThemeIdx; whoever reads the
 * shared state decides what is drawn. Until a configuration is loaded, config is null, so no
 * trigger condition matches and the index never moves.
 */
package com.alvenor.livewallpaper.service.manager

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import android.view.MotionEvent

import com.alvenor.livewallpaper.persistence.AppDatabase
import com.alvenor.livewallpaper.persistence.Preferences
import com.alvenor.livewallpaper.persistence.entities.ThemeShuffleConfig
import com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.logic.viewmodel.ThemeShuffleEditSettingsViewModel
import com.alvenor.livewallpaper.service.WallpaperState

import kotlin.math.abs
import kotlin.random.Random

/**
 * Fling thresholds in pixels, and the velocity limit in pixels per second as reported by the
 * gesture detector.
 */
private const val SWIPE_MIN_DISTANCE = 120
private const val SWIPE_MAX_OFF_PATH = 250
private const val SWIPE_THRESHOLD_VELOCITY = 200

class ShuffleManager(
    private val context: Context,
    private val preferences: Preferences,
    private val appDatabase: AppDatabase,
    private val wallpaperState: WallpaperState
) : BaseManager() {

    /**
     * Starts at construction time, so update does no work until at least one second has passed.
     */
    private var lastUpdateTime = System.currentTimeMillis()

    private fun isScreenOff(): Boolean {
        val dispMgr = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        return dispMgr.getDisplay(Display.DEFAULT_DISPLAY).state == Display.STATE_OFF
    }

    /**
     * Advances the index and wraps at the end, so with 3 themes index 2 becomes 0. With fewer than
     * two themes nothing changes. In random mode it redraws until the index differs from the
     * current one, so with exactly 2 themes it always lands on the other theme.
     */
    private fun next(random: Boolean = false) {
        val themes = wallpaperState.shuffleState.config?.themesAsList().orEmpty()

        if (themes.size > 1) {
            if (random) {
                // Pick a random theme different from the current one
                while (true) {
                    val newIdx = Random.nextInt(themes.size)
                    if (newIdx != wallpaperState.shuffleState.currentThemeIdx) {
                        wallpaperState.shuffleState.currentThemeIdx = newIdx
                        break
                    }
                }
            } else {
                if (wallpaperState.shuffleState.currentThemeIdx == themes.size - 1) {
                    wallpaperState.shuffleState.currentThemeIdx = 0
                } else {
                    wallpaperState.shuffleState.currentThemeIdx++
                }
            }
        }
    }

    /**
     * Mirror of next that wraps backwards, so index 0 becomes size - 1. In random mode it behaves
     * exactly like next, so swipe direction has no effect there.
     */
    private fun prev(random: Boolean = false) {
        val themes = wallpaperState.shuffleState.config?.themesAsList().orEmpty()

        if (themes.size > 1) {
            if (random) {
                // Pick a random theme different from the current one
                while (true) {
                    val newIdx = Random.nextInt(themes.size)
                    if (newIdx != wallpaperState.shuffleState.currentThemeIdx) {
                        wallpaperState.shuffleState.currentThemeIdx = newIdx
                        break
                    }
                }
            } else {
                if (wallpaperState.shuffleState.currentThemeIdx == 0) {
                    wallpaperState.shuffleState.currentThemeIdx = themes.size - 1
                } else {
                    wallpaperState.shuffleState.currentThemeIdx--
                }
            }
        }
    }

    /**
     * Lists the configuration fields followed by each theme, with the current index wrapped in >>
     * <<. The list is empty while shuffle is disabled.
     */
    override val debugInfo: List<String> get() = if (isEnabled) {
        listOf(
            "Name: ${wallpaperState.shuffleState.config?.name ?: "N/A"}",
            "Type: ${wallpaperState.shuffleState.config?.type ?: "N/A"}",
            "TypeConfig: ${wallpaperState.shuffleState.config?.typeConfig ?: "N/A"}",
            "TypeData: ${wallpaperState.shuffleState.config?.typeData ?: "N/A"}",
            "Random: ${wallpaperState.shuffleState.config?.isRandom ?: "N/A"}",
            "Themes:",
        ) + (wallpaperState.shuffleState.config?.themesAsList() ?: emptyList()).mapIndexed { idx, item ->
            if (idx == wallpaperState.shuffleState.currentThemeIdx) ">> $item <<" else item
        }
    } else emptyList()

    override fun init(isPreview: Boolean) {
        // Skipped in preview, so the state already held is kept.
        if (isPreview) return

        // If no configuration is selected in preferences, the existing shuffle state is left
        // untouched, including the enabled flag.
        preferences.getString("PREF_THEME_SHUFFLE_SELECTED")?.run {
            val shuffleTheme = appDatabase.themeShuffleConfigDao().getThemeShuffle(this)
            wallpaperState.shuffleState.isEnabled = preferences.getBoolean("PREF_THEME_SHUFFLE_ENABLED")
            wallpaperState.shuffleState.config = shuffleTheme
        }
    }

    override val isEnabled get() = wallpaperState.shuffleState.isEnabled

    /**
     * Advances only for a GESTURE configuration set to DOUBLE_TAP. A null isRandom counts as
     * sequential.
     */
    override fun onDoubleTap() {
        if (
            wallpaperState.shuffleState.isEnabled &&
            wallpaperState.shuffleState.config?.type == "GESTURE" &&
            wallpaperState.shuffleState.config?.typeConfig == "DOUBLE_TAP"
        ) {
            next(random = wallpaperState.shuffleState.config?.isRandom ?: false)
        }
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float) {
        if (
            wallpaperState.shuffleState.isEnabled &&
            wallpaperState.shuffleState.config?.type == "GESTURE" &&
            wallpaperState.shuffleState.config?.typeConfig == "SWIPE"
        ) {
            // A fling that drifts more than 250 px vertically is ignored as not horizontal.
            if (abs(e1.y - e2.y) > SWIPE_MAX_OFF_PATH) return

            when {
                // Example: e1.x = 500 and e2.x = 300 gives 200 > 120, so with enough horizontal
                // speed this goes to the next theme. Shorter or slower flings match neither
                // branch.
                e1.x - e2.x > SWIPE_MIN_DISTANCE && abs(velocityX) > SWIPE_THRESHOLD_VELOCITY -> {
                    // Swipe right to left
                    next(random = wallpaperState.shuffleState.config?.isRandom ?: false)
                }
                e2.x - e1.x > SWIPE_MIN_DISTANCE && abs(velocityX) > SWIPE_THRESHOLD_VELOCITY -> {
                    // Swipe left to right
                    prev(random = wallpaperState.shuffleState.config?.isRandom ?: false)
                }
            }
        }
    }

    /**
     * Same gating as double tap, but for the LONG_PRESS setting.
     */
    override fun onLongPress() {
        if (
            wallpaperState.shuffleState.isEnabled &&
            wallpaperState.shuffleState.config?.type == "GESTURE" &&
            wallpaperState.shuffleState.config?.typeConfig == "LONG_PRESS"
        ) {
            next(random = wallpaperState.shuffleState.config?.isRandom ?: false)
        }
    }

    /**
     * Reloads the same state as init, so changes made in settings while the wallpaper was hidden
     * take effect on return.
     */
    override fun onResume(isPreview: Boolean) {
        if (isPreview) return

        preferences.getString("PREF_THEME_SHUFFLE_SELECTED")?.run {
            val shuffleTheme = appDatabase.themeShuffleConfigDao().getThemeShuffle(this)
            wallpaperState.shuffleState.isEnabled = preferences.getBoolean("PREF_THEME_SHUFFLE_ENABLED")
            wallpaperState.shuffleState.config = shuffleTheme
        }
    }

    override fun update() {
        // Throttles the checks to roughly once per second. lastUpdateTime only advances when a
        // check actually runs.
        if (System.currentTimeMillis() - 1000 > lastUpdateTime) {
            if (wallpaperState.shuffleState.isEnabled) {
                when (wallpaperState.shuffleState.config?.type) {
                    "TIMED" -> {
                        val time = ThemeShuffleEditSettingsViewModel.Time.fromString(wallpaperState.shuffleState.config?.typeConfig)
                        // typeData holds the interval count. If it is null, one unit is used.
                        var timeDuration = wallpaperState.shuffleState.config?.typeData?.toInt() ?: 1
                        when (time) {
                            ThemeShuffleEditSettingsViewModel.Time.HOURS -> timeDuration *= 3600
                            ThemeShuffleEditSettingsViewModel.Time.MINUTES -> timeDuration *= 60
                            ThemeShuffleEditSettingsViewModel.Time.SECONDS -> timeDuration *= 1
                        }
                        // Converts to milliseconds. Example: MINUTES with typeData "5" gives 5 *
                        // 60 * 1000 = 300000 ms.
                        timeDuration *= 1000

                        // Zero means no change has been timed yet. Starting the clock now makes
                        // the first switch wait a full interval instead of firing at once.
                        if (wallpaperState.shuffleState.lastChangeTime == 0L) {
                            wallpaperState.shuffleState.lastChangeTime = System.currentTimeMillis()
                        }

                        // Resetting lastChangeTime after each switch measures the next interval
                        // from this change. Because checks are throttled, a switch can come up to
                        // about a second late.
                        if (System.currentTimeMillis() - timeDuration > wallpaperState.shuffleState.lastChangeTime) {
                            next(random = wallpaperState.shuffleState.config?.isRandom ?: false)
                            wallpaperState.shuffleState.lastChangeTime = System.currentTimeMillis()
                        }
                    }
                    "SCREEN_LOCK" -> {
                        // Consumes the screenOff flag, so one screen-off event leads to exactly
                        // one theme change.
                        if (wallpaperState.shuffleState.screenOff) {
                            next(random = wallpaperState.shuffleState.config?.isRandom ?: false)
                            wallpaperState.shuffleState.screenOff = false
                        }
                    }
                }
            }
            lastUpdateTime = System.currentTimeMillis()
        }
    }
}
