/*
 * Plays a looping background track for the wallpaper and keeps its status in
 * wallpaperState.bgmState. init picks the theme's music config or falls back to "default", then
 * builds a player from a private file and starts it once prepared. Starting is deferred and
 * depends on rendering, other active music, the suspended flag and audio focus. Focus loss and
 * double taps suspend playback with a notification, and a later double tap resumes it. onResume
 * reloads config and volume before trying to play.
 */
package com.alvenor.livewallpaper.service.manager

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.notification.NotificationManager
import com.alvenor.livewallpaper.persistence.AppDatabase
import com.alvenor.livewallpaper.persistence.FileStorage
import com.alvenor.livewallpaper.persistence.Preferences
import com.alvenor.livewallpaper.service.BetterMediaPlayer
import com.alvenor.livewallpaper.service.WallpaperState

class BGMManager(
    context: Context,
    private val preferences: Preferences,
    private val appDatabase: AppDatabase,
    private val fileStorage: FileStorage,
    private val notificationManager: NotificationManager,
    private val wallpaperState: WallpaperState
): BaseManager(), AudioManager.OnAudioFocusChangeListener {

    /**
     * Null in preview, when music is off, when no file exists and after release. Every use goes
     * through ?., so in those cases nothing plays.
     */
    private var bgmPlayer: BetterMediaPlayer? = null
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private fun pausePlaying() {
        bgmPlayer?.pause()
        wallpaperState.bgmState.isPlaying = false

        audioManager.abandonAudioFocus(this)
    }

    // recentlySuspended skips the check for other music playing, so a double tap
    // can resume the bgm right after it was suspended
    private fun startPlaying(recentlySuspended: Boolean = false) {
        // Needs a looper on the calling thread, or the !! throws. The checks run 250 ms later, so
        // they see the state at that moment, not at the call.
        Handler(Looper.myLooper()!!).postDelayed({
            // Example: rendering, with another app playing music and no recent suspension, nothing
            // starts. With recentlySuspended true the same case starts, given focus.
            if(wallpaperState.isRendering && (recentlySuspended || !audioManager.isMusicActive) && !wallpaperState.bgmState.isSuspended) {
                // Playback and isPlaying only change when focus is granted; a denied request
                // leaves the player paused.
                if(AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.requestAudioFocus(
                        this,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN)) {
                    bgmPlayer?.start()
                    wallpaperState.bgmState.isPlaying = true
                }
            }
        }, 250L)
    }

    override val isEnabled: Boolean get() {
        return preferences.getBoolean("PREF_BGM_ENABLED", true)
    }

    val isPlaying: Boolean get() {
        // False when there is no player.
        return bgmPlayer?.isPlaying == true
    }

    /**
     * Empty list while music is disabled. The defaults shown match those read in init.
     */
    override val debugInfo get() = if(isEnabled) listOf(
        if(isPlaying) "Playing" else "Paused",
        if(wallpaperState.bgmState.isSuspended) "Suspended" else "Not suspended",
        "ID: ${wallpaperState.bgmState.config?.codeName ?: "N/A"}",
        "File: ${wallpaperState.bgmState.config?.fileName ?: "None"}",
        "Volume: ${preferences.getInt("PREF_BGM_VOLUME", 30)}%",
        "Double-tap: ${if(preferences.getBoolean("PREF_BGM_DOUBLE_TAP_TOGGLE", true)) "Enabled" else "Disabled"}") else listOf()

    override fun init(isPreview: Boolean) {
        // Preview engines never get a player.
        if(isPreview) return

        // Falls back to "default" when the theme has no config, its config is disabled, or it
        // names no file. The default itself is not checked here but is filtered below.
        wallpaperState.bgmState.config = appDatabase.bgmConfigDao().getBGMConfig(wallpaperState.themeId)
        wallpaperState.bgmState.config?.let {
            if(!it.enabled || it.fileName == null) {
                wallpaperState.bgmState.config = appDatabase.bgmConfigDao().getBGMConfig("default")
            }
        } ?: run {
            wallpaperState.bgmState.config = appDatabase.bgmConfigDao().getBGMConfig("default")
        }
        wallpaperState.bgmState.isEnabled = preferences.getBoolean("PREF_BGM_ENABLED", true)
        wallpaperState.bgmState.volume = preferences.getInt("PREF_BGM_VOLUME", 30)

        // Frees any previous player, drops focus and dismisses notifications before a new player
        // may be made, so repeated init calls do not stack players.
        release()

        wallpaperState.bgmState.config?.let {
            if(it.enabled && it.fileName != null) {
                if(wallpaperState.bgmState.isEnabled) {
                    val bgmAssetName = "bgm_" + it.codeName
                    // With no stored file, bgmPlayer stays null after release, so nothing plays.
                    if (fileStorage.existsPrivateFile(bgmAssetName)) {
                        bgmPlayer = BetterMediaPlayer()
                            .apply {
                                setDataSource(fileStorage.getPrivateFile(bgmAssetName).absolutePath)
                                isLooping = true
                                // Volume is a percentage: the default 30 becomes 0.3 on both
                                // channels.
                                setVolume(wallpaperState.bgmState.volume / 100.0f, wallpaperState.bgmState.volume / 100.0f)

                                setOnPreparedListener {
                                    // Playback begins only once async preparation ends, and then
                                    // through the delayed, gated start.
                                    startPlaying()
                                }
                                prepareAsync()
                            }
                    }
                }
            }
        }

    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                if (bgmPlayer?.isPlaying == false && wallpaperState.isRendering && !wallpaperState.bgmState.isSuspended) {
                    startPlaying()
                    wallpaperState.bgmState.isSuspended = false
                }
            }
            // Transient and permanent loss are treated alike: pause, mark suspended so later
            // starts are refused, and notify.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS -> {
                if(bgmPlayer?.isPlaying == true) {
                    pausePlaying()
                    wallpaperState.bgmState.isSuspended = true
                    notificationManager.showWallpaperNotification(
                        R.string.bgm_notification_paused_title,
                        R.string.bgm_notification_paused_desc)
                }
            }
        }
    }

    override fun onDoubleTap() {
        // Suspends only when music is enabled, double-tap toggling is on and the config names a
        // file. Otherwise a tap can only resume.
        if(!wallpaperState.bgmState.isSuspended && preferences.getBoolean("PREF_BGM_ENABLED", true)
            && preferences.getBoolean("PREF_BGM_DOUBLE_TAP_TOGGLE", true) && wallpaperState.bgmState.config?.fileName != null) {
            pausePlaying()
            // Stays suspended until the user resumes it
            wallpaperState.bgmState.isSuspended = true
            notificationManager.showWallpaperNotification(
                R.string.bgm_notification_paused_title,
                R.string.bgm_notification_paused_desc)
            return
        }

        // Resuming skips the other-music check, so playback returns even while other audio is
        // active; focus is still requested.
        if(wallpaperState.bgmState.isSuspended) {
            wallpaperState.bgmState.isSuspended = false

            startPlaying(recentlySuspended = true)

            notificationManager.dismissWallpaperNotifications()
        }
    }

    override fun onPause(isPreview: Boolean) {
        // Also runs in preview; with no player, only the state flag and focus change.
        pausePlaying()
    }

    override fun onResume(isPreview: Boolean) {
        if(isPreview) return

        if(preferences.getBoolean("PREF_BGM_ENABLED", true)) {
            var newConfig = appDatabase.bgmConfigDao().getBGMConfig(wallpaperState.themeId)
            // Same fallback as init, so the comparison below is against a config chosen the same
            // way.
            if(newConfig?.enabled != true || newConfig.fileName == null) {
                newConfig = appDatabase.bgmConfigDao().getBGMConfig("default")
            }
            val newVolume = preferences.getInt("PREF_BGM_VOLUME", 30)

            // A changed config, or music switched on since init ran without it, rebuilds the
            // player. init also reloads the volume, so the check below finds no change.
            if(newConfig != wallpaperState.bgmState.config || !wallpaperState.bgmState.isEnabled)
                init()

            if(newVolume != wallpaperState.bgmState.volume) {
                bgmPlayer?.run {
                    setVolume(newVolume / 100.0f, newVolume / 100.0f)
                }
                wallpaperState.bgmState.volume = newVolume
            }

            // Other audio already playing suspends the music and shows the notification, which
            // then keeps the start below from running.
            if(audioManager.isMusicActive && newConfig?.fileName != null) {
                notificationManager.showWallpaperNotification(
                    R.string.bgm_notification_paused_title,
                    R.string.bgm_notification_paused_desc)
                wallpaperState.bgmState.isSuspended = true
            }

            if(!wallpaperState.bgmState.isSuspended) {
                startPlaying()
            }
        }
    }

    override fun release() {
        // The player is released and cleared before focus is abandoned and notifications
        // dismissed.
        bgmPlayer?.release()
        bgmPlayer = null
        audioManager.abandonAudioFocus(this)
        notificationManager.dismissWallpaperNotifications()
    }
}
