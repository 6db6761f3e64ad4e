/*
 * Adds a shadow state field that most wrapped calls check before reaching the real player and
 * update after success. Any setDataSource moves it to INITIALIZED and records a label for reports.
 * prepare only runs from INITIALIZED, the prepared listener sets PREPARED, start and pause switch
 * between STARTED and PAUSED, and reset returns to IDLE. Calls in other states are dropped, and
 * getters return 0 or false, so callers cannot tell a skipped call from a real result.
 */
package com.alvenor.livewallpaper.service

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaDataSource
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.FileDescriptor
import java.net.HttpCookie

/**
 * MediaPlayer that tracks its own state, skips calls that are invalid in the current state
 * and reports IllegalStateExceptions to Crashlytics instead of crashing.
 */
class BetterMediaPlayer : MediaPlayer() {

    /**
     * The lifecycle states that the guards below compare against.
     */
    enum class State {
        IDLE,
        INITIALIZED,
        PREPARED,
        STARTED,
        PAUSED,
        STOPPED,
        PLAYBACK_COMPLETED,
        ERROR,
        END
    }

    /**
     * Changes only after a wrapped call returns without throwing, so a failed call leaves the
     * previous state. It is publicly writable, so outside writes change which calls go through.
     */
    var state: State = State.IDLE
    /**
     * Set before each setDataSource attempt, even one that fails; "NONE" stands for a null source
     * or a Uri without a path.
     */
    var dataSourceName = "NONE"

    /**
     * Adds the label and current state as custom keys before recording, so each report shows which
     * source and state the failing call met.
     */
    private fun sendCrash(e: IllegalStateException) {
        FirebaseCrashlytics.getInstance().setCustomKey("dataSource", dataSourceName)
        FirebaseCrashlytics.getInstance().setCustomKey("state", state.name)
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    /**
     * A wrapper is registered even for a null listener, so PREPARED is still recorded. This
     * wrapper is the only place the state becomes PREPARED.
     */
    override fun setOnPreparedListener(listener: OnPreparedListener?) {
        super.setOnPreparedListener(OnPreparedListener {
            state = State.PREPARED
            listener?.onPrepared(it)
        })
    }

    /**
     * Returns 0 in ERROR or END, without querying the player.
     */
    override fun getCurrentPosition(): Int {
        var ret = 0
        try {
            if (state != State.ERROR && state != State.END) ret = super.getCurrentPosition()
        } catch (e: IllegalStateException) {
            sendCrash(e)
        }
        return ret
    }

    /**
     * Runs only from PREPARED onward; right after setDataSource the state is INITIALIZED, so 0 is
     * returned without asking the player.
     */
    override fun getDuration(): Int {
        var ret = 0
        try {
            if (state == State.PREPARED || state == State.STARTED || state == State.PAUSED || state == State.STOPPED ||
                state == State.PLAYBACK_COMPLETED) ret = super.getDuration()
        } catch (e: IllegalStateException) {
            sendCrash(e)
        }
        return ret
    }

    /**
     * Queries in every state except ERROR and END, as getCurrentPosition and getVideoWidth do.
     */
    override fun getVideoHeight(): Int {
        var ret = 0
        try {
            if (state != State.ERROR && state != State.END) ret = super.getVideoHeight()
        } catch (e: IllegalStateException) {
            sendCrash(e)
        }
        return ret
    }

    override fun getVideoWidth(): Int {
        var ret = 0
        try {
            if (state != State.ERROR && state != State.END) ret = super.getVideoWidth()
        } catch (e: IllegalStateException) {
            sendCrash(e)
        }
        return ret
    }


    /**
     * Has no state guard; only an IllegalStateException turns into false.
     */
    override fun isPlaying(): Boolean {
        var playing = false
        try {
            playing = super.isPlaying()
        } catch (e: IllegalStateException) {
            sendCrash(e)
        }
        return playing
    }

    /**
     * Any state other than STARTED leaves the call ignored and the state unchanged.
     */
    override fun pause() {
        try {
            if (state == State.STARTED) {
                super.pause()
                state = State.PAUSED
            }
        } catch (e: IllegalStateException) {
            sendCrash(e)
        }
    }

    /**
     * Both prepare variants run only from INITIALIZED and leave the state unchanged until the
     * listener wrapper fires.
     */
    override fun prepare() {
        try {
            if (state == State.INITIALIZED) super.prepare()
        } catch (e: IllegalStateException) {
            sendCrash(e)
        }
    }

    override fun prepareAsync() {
        try {
            if (state == State.INITIALIZED) super.prepareAsync()
        } catch (e: IllegalStateException) {
            sendCrash(e)
        }
    }

    /**
     * Resets with no guard or catch, then sets IDLE, which the prepare and start guards reject
     * until a new source is set.
     */
    override fun reset() {
        super.reset()
        state = State.IDLE
    }

    /**
     * dataSourceName is set before the call so a failure report names the attempted source. Only
     * IllegalStateException is caught, so other exceptions from setDataSource reach the caller.
     */
    override fun setDataSource(path: String?) {
        try {
            dataSourceName = path ?: "NONE"
            super.setDataSource(path)
            state = State.INITIALIZED
        } catch (e: IllegalStateException) {
            sendCrash(e)
        }
    }

    override fun setSurface(surface: Surface?) {
        try {
            super.setSurface(surface)
        } catch (e: IllegalStateException) {
            sendCrash(e)
        }
    }

    /**
     * Calls from INITIALIZED or STOPPED are ignored.
     */
    override fun start() {
        try {
            if (state == State.PREPARED || state == State.PAUSED) {
                super.start()
                state = State.STARTED
            }
        } catch (e: IllegalStateException) {
            sendCrash(e)
        }
    }

    /**
     * Unlike the other methods this has no catch, so an IllegalStateException from the player
     * reaches the caller.
     */
    override fun stop() {
        if (state == State.STARTED || state == State.PAUSED || state == State.STOPPED) {
            super.stop()
            state = State.STOPPED
        }
    }

    /**
     * The remaining overloads follow this pattern: record a label, then set INITIALIZED on
     * success, without checking the current state first.
     */
    override fun setDataSource(afd: AssetFileDescriptor) {
        try {
            dataSourceName = afd.toString()
            super.setDataSource(afd)
            state = State.INITIALIZED
        } catch (e: IllegalStateException) {
            sendCrash(e)
        }
    }

    override fun setDataSource(dataSource: MediaDataSource?) {
        try {
            dataSourceName = dataSource?.toString() ?: "NONE"
            super.setDataSource(dataSource)
            state = State.INITIALIZED
        } catch (e: IllegalStateException) {
            sendCrash(e)
        }
    }

    override fun setDataSource(descriptor: FileDescriptor?) {
        try {
            dataSourceName = descriptor?.toString() ?: "NONE"
            super.setDataSource(descriptor)
            state = State.INITIALIZED
        } catch (e: IllegalStateException) {
            sendCrash(e)
        }
    }

    /**
     * Uri overloads record only the path, so scheme, host and query stay out of reports.
     */
    override fun setDataSource(context: Context, uri: Uri) {
        try {
            dataSourceName = uri.path ?: "NONE"
            super.setDataSource(context, uri)
            state = State.INITIALIZED
        } catch (e: IllegalStateException) {
            sendCrash(e)
        }
    }

    override fun setDataSource(context: Context, uri: Uri, headers: MutableMap<String, String>?) {
        try {
            dataSourceName = uri.path ?: "NONE"
            super.setDataSource(context, uri, headers)
            state = State.INITIALIZED
        } catch (e: IllegalStateException) {
            sendCrash(e)
        }
    }

    override fun setDataSource(
        descriptor: FileDescriptor?,
        offset: Long,
        length: Long
    ) {
        try {
            dataSourceName = descriptor?.toString() ?: "NONE"
            super.setDataSource(descriptor, offset, length)
            state = State.INITIALIZED
        } catch (e: IllegalStateException) {
            sendCrash(e)
        }
    }

    override fun setDataSource(
        context: Context,
        uri: Uri,
        headers: MutableMap<String, String>?,
        cookies: MutableList<HttpCookie>?
    ) {
        try {
            dataSourceName = uri.path ?: "NONE"
            super.setDataSource(context, uri, headers, cookies)
            state = State.INITIALIZED
        } catch (e: IllegalStateException) {
            sendCrash(e)
        }
    }
}
