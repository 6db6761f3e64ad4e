/*
 * Plays a video from a URL through a copy kept in the app cache directory. setVideoPath hashes the
 * path with MD5 to name the cache file, plays that file at once if it exists, and otherwise
 * downloads it with the injected OkHttpClient. The download callback runs off the main thread;
 * once the whole body is written to the file, a GlobalScope coroutine on the main thread starts
 * playback from it. Download failures go to the listener last passed to setOnErrorListener, so
 * that listener must be set before setVideoPath to hear of them.
 */
package com.alvenor.livewallpaper.screen.common.view

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.widget.VideoView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alvenor.livewallpaper.LiveWallpaperApplication
import com.alvenor.livewallpaper.util.MD5
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

class CachedVideoView : VideoView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Filled by the app component in init; in the layout editor injection is skipped and this
     * stays unset.
     */
    @Inject
    lateinit var okHttpClient: OkHttpClient

    /**
     * A copy of the error listener, so failures that happen before VideoView has any player can
     * still be sent to it.
     */
    private var errorListener: MediaPlayer.OnErrorListener? = null

    fun init() {
        if (!isInEditMode) {
            LiveWallpaperApplication.appComponent.inject(this)
        }

        // From API 26, playback is set to request no audio focus, so starting a video does not
        // take focus from other audio.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        }
    }

    /**
     * Uses the raw measure specs as the size, without VideoView's sizing to the video's aspect
     * ratio.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    override fun setOnErrorListener(l: MediaPlayer.OnErrorListener?) {
        super.setOnErrorListener(l)
        this.errorListener = l
    }

    override fun setVideoPath(path: String?) {
        // The key is the hash of the whole path string, so the same URL always maps to the same
        // file.
        val urlHash = MD5.calculateMD5(path)
        val file = File(context.cacheDir, urlHash)
        if (file.exists()) {
            val uri = Uri.fromFile(file)
            super.setVideoURI(uri)
        } else {
            // Not cached yet: nothing plays until the download completes asynchronously.
            downloadFileFromUrl(path!!, urlHash)
        }
    }

    private fun downloadFileFromUrl(path: String, fileName: String) {
        val request = Request.Builder()
            .url(path)
            .build()
        okHttpClient.newCall(request)
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // onFailure runs on OkHttp's thread or is called from onResponse, so the
                    // listener call moves to the main thread.
                    GlobalScope.launch(Dispatchers.Main) {
                        // The listener gets a new MediaPlayer with what and extra both 0, not this
                        // view's own player; it is released once the listener returns.
                        MediaPlayer().also { errorListener?.onError(it, 0, 0) }.release()
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    // An error status's body is not the video, so nothing is saved for it.
                    val inputStream = if (response.isSuccessful) response.body?.byteStream() else null
                    // Same name that setVideoPath checks, so later calls for this URL play the
                    // cached copy.
                    val cachedFile = File(context.cacheDir, fileName)
                    if (inputStream != null) {
                        var outputStream: FileOutputStream? = null
                        try {
                            outputStream = FileOutputStream(cachedFile)
                            // readBytes holds the whole video in memory before writing it.
                            outputStream.use { it.write(inputStream.readBytes()) }
                        } catch (e: IOException) {
                            FirebaseCrashlytics.getInstance().setCustomKey("cached_url", path)
                            FirebaseCrashlytics.getInstance().recordException(e)
                            // A partly written file is removed so a cut-off video is never served
                            // from the cache later.
                            cachedFile.delete()
                        } finally {
                            outputStream?.close()
                        }
                    }
                    response.close()
                    // A failed or refused download leaves no file and is reported as a failure.
                    if (!cachedFile.exists()) return onFailure(call, IOException("Unexpected code ${response.code}"))
                    GlobalScope.launch(Dispatchers.Main) {
                        // Runs on the main thread because setVideoURI works on the view.
                        setVideoURI(Uri.fromFile(cachedFile))
                    }
                }

            })
    }
}
