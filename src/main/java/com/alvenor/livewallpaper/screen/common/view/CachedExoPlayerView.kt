/*
 * Plays a remote video in a SurfaceView from a disk cache, where each file is named by the MD5
 * hash of its URL. setVideoPath looks for the cached file. If it is missing, the file is
 * downloaded through the injected OkHttpClient, and setVideoPath runs again on the main thread so
 * the second pass plays it. Each play builds a new SimpleExoPlayer over a local file source, and
 * its listener starts playback when loading stops. The companion's activeVideoHash is shared by
 * every instance, so a player only starts if its video is the one most recently requested. Both
 * listeners must be set before any error or playback start is reported, and onDestroy stops the
 * download callbacks from acting.
 */
package com.alvenor.livewallpaper.screen.common.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.SurfaceView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException
import com.google.android.exoplayer2.upstream.FileDataSource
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
import java.io.InputStream
import javax.inject.Inject

class CachedExoPlayerView : SurfaceView {
    private var exoPlayer: SimpleExoPlayer? = null
    /**
     * Set only by onDestroy and checked by the download callbacks before they play the file or
     * report an error.
     */
    private var isDestroyed = false

    /**
     * Filled in by init through the application component, and left unset when isInEditMode is
     * true.
     */
    @Inject
    lateinit var okHttpClient: OkHttpClient

    /**
     * Both callbacks are lateinit, so reporting an error or playback start before the matching
     * setter has run throws UninitializedPropertyAccessException.
     */
    private lateinit var onError: () -> Unit
    private lateinit var onPlayingStarted: () -> Unit

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun init() {
        if (!isInEditMode) LiveWallpaperApplication.appComponent.inject(this)
    }

    // Takes the measure specs as they are, so the surface fills whatever it is given.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    fun setOnErrorListener(onError: () -> Unit) {
        this.onError = onError
    }

    fun setOnPreparedListener(onPlayingStarted: () -> Unit) {
        this.onPlayingStarted = onPlayingStarted
    }

    /**
     * fileName is the URL's hash, so the saved file is exactly the one setVideoPath looks for when
     * it runs again.
     */
    private fun downloadFileFromUrl(path: String, fileName: String) {
        val request: Request = Request.Builder()
            .url(path)
            .build()

        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // An error status's body is not the video, so nothing is saved for it.
                val inputStream: InputStream? = if (response.isSuccessful) response.body?.byteStream() else null
                val file = File(context.cacheDir, fileName)
                // readBytes holds the whole body in memory before anything is written to disk.
                inputStream?.let { input ->
                    var outputStream: FileOutputStream? = null
                    try {
                        outputStream = FileOutputStream(file)
                        outputStream.use { output ->
                            output.write(input.readBytes())
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().setCustomKey("cached_url", path)
                        FirebaseCrashlytics.getInstance().recordException(e)
                        // A partly written file is removed so the check below treats the download
                        // as failed rather than playing a truncated file.
                        file.delete()
                    } finally {
                        outputStream?.close()
                    }
                }
                // The response is closed on every path, including error statuses that saved
                // nothing.
                response.close()
                // A saved file is played; a failed or refused download is reported as an error.
                // Nothing runs once the view is destroyed.
                GlobalScope.launch(Dispatchers.Main) {
                    if (isDestroyed) return@launch
                    if (file.exists()) setVideoPath(path) else onError()
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                GlobalScope.launch(Dispatchers.Main) {
                    // Network failures leave no file behind, so only the error callback is needed.
                    if (!isDestroyed) onError()
                }
            }
        })
    }

    fun setVideoPath(path: String?) {
        // The same URL always gives the same cache name, so a second request for it plays without
        // using the network.
        val urlHash = MD5.calculateMD5(path)
        // Marks this request as current, so a player whose loading finishes after a newer request
        // sees a different hash and does not start.
        activeVideoHash = urlHash
        val file = File(context.cacheDir, urlHash)
        if (file.exists()) {
            // The old player is released before a new one is built, so the view drives one player
            // at a time.
            exoPlayer?.release()
            exoPlayer = null
            exoPlayer = SimpleExoPlayer.Builder(context).build()
            val mediaSource = ProgressiveMediaSource
                .Factory(FileDataSource.Factory())
                .createMediaSource(MediaItem.fromUri(Uri.fromFile(file)))
            exoPlayer!!.apply {
                setMediaSource(mediaSource)
                setVideoSurfaceView(this@CachedExoPlayerView)
                videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                setWakeMode(C.WAKE_MODE_NETWORK)
                addListener(object : Player.Listener {
                    override fun onIsLoadingChanged(isLoading: Boolean) {
                        super.onIsLoadingChanged(isLoading)
                        if (!isLoading && activeVideoHash == urlHash) {
                            exoPlayer?.play()
                        }
                    }

                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        if (isPlaying) {
                            // Fires on every change into playing, including resumes, not just the
                            // first start.
                            onPlayingStarted()
                        }
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        // An unreadable cached file is dropped and fetched again.
                        if (error.cause is UnrecognizedInputFormatException) {
                            file.delete()
                            // Once the file is deleted, this call takes the download branch.
                            setVideoPath(path)
                        } else {
                            onError()
                        }
                    }
                })
                prepare()
            }
        } else {
            // Throws if path is null, since only a non-null URL can be fetched.
            downloadFileFromUrl(path!!, urlHash)
        }
    }

    fun onDestroy() {
        exoPlayer?.release()
        exoPlayer = null
        // Callbacks already queued on the main thread check this flag and then do nothing.
        isDestroyed = true
    }

    companion object {
        var activeVideoHash: String? = null
    }
}
