/*
 * Plays a looping video as a live wallpaper by streaming ExoPlayer frames into a texture on a
 * Rajawali plane, then moves the camera and rescales that plane from the theme settings. init
 * picks the video source, builds the player, texture, material and plane, and adds the plane to
 * the scene. render pushes each new frame into the texture. The flip, stretch and zoom setters
 * share the flipped, zoom and stretch fields, so each one rebuilds the X scale from the other two.
 * Until init has created the plane, the setters only record their values.
 */
package com.alvenor.livewallpaper.service.renderer

import android.content.res.Configuration
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.alvenor.livewallpaper.LiveWallpaperApplication
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.persistence.FileStorage
import com.alvenor.livewallpaper.service.WallpaperState
import org.rajawali3d.materials.textures.ExoStreamingTexture
import com.alvenor.livewallpaper.util.logWallpaperInit
import javax.inject.Inject
import kotlin.math.abs
import org.rajawali3d.materials.Material
import org.rajawali3d.math.Quaternion
import org.rajawali3d.primitives.Plane
import org.rajawali3d.renderer.Renderer

class VideoRenderer(
    private val fileStorage: FileStorage
) : BaseRenderer() {

    init {
        // Fills wallpaperState, the lateinit field below, which nearly every method reads.
        LiveWallpaperApplication.appComponent.inject(this)
    }

    private var videoPlane: Plane? = null
    private var exoPlayer: SimpleExoPlayer? = null
    private var videoTexture: ExoStreamingTexture? = null

    @Inject
    lateinit var wallpaperState: WallpaperState

    /**
     * Cached so that each of the three setters can combine its new value with the other two when
     * it sets the X scale.
     */
    private var flipped = false
    private var aspectRatio: Double = 1.0
    private var zoom = 1.0
    private var stretch = 1.0

    override fun isEnabled(): Boolean = true

    override val debugInfo: List<String>
        get() = listOf(
            wallpaperState.themeId,
            "${exoPlayer?.videoFormat?.width ?: 0}x${exoPlayer?.videoFormat?.height ?: 0}",
            exoPlayer?.videoFormat?.sampleMimeType ?: "Unknown video format",
            "${exoPlayer?.currentPosition ?: 0}/${exoPlayer?.duration ?: 0}"
        )

    override fun init(wallpaperRenderer: Renderer) {
        super.init(wallpaperRenderer)

        // Frees the player from any earlier init, so re-initialising does not leave a second
        // player decoding in the background.
        exoPlayer?.release()

        exoPlayer = SimpleExoPlayer.Builder(getContext()).build()

        // A blank theme id plays the bundled raw resource, read through DefaultDataSourceFactory;
        // any other id plays that theme's file from private storage.
        val mediaSource = if (wallpaperState.getThemeId(wallpaperRenderer).isBlank()) {
            ProgressiveMediaSource.Factory(DefaultDataSourceFactory(getContext()))
                .createMediaSource(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.none)))
        } else {
            ProgressiveMediaSource.Factory(FileDataSource.Factory())
                .createMediaSource(MediaItem.fromUri(Uri.fromFile(fileStorage.getPrivateFile(wallpaperState.getThemeId(wallpaperRenderer)))))
        }

        // REPEAT_MODE_ALL loops the clip, and playWhenReady starts playback as soon as prepare has
        // buffered enough.
        exoPlayer!!.apply {
            setMediaSource(mediaSource)
            repeatMode = Player.REPEAT_MODE_ALL
            playWhenReady = true
            prepare()
        }

        // Width and height fall back separately. With no theme data the ratio is 1280/720 ≈ 1.778,
        // so the plane is that many units wide for each unit of height.
        aspectRatio = (wallpaperState.getThemeData(wallpaperRenderer)?.width?.toDouble() ?: 1280.0) /
                (wallpaperState.getThemeData(wallpaperRenderer)?.height?.toDouble() ?: 720.0)

        // colorInfluence 0 means only the video texture colours the plane. The plane starts at X
        // scale aspectRatio and Y scale 1.
        videoTexture = ExoStreamingTexture("video", exoPlayer!!).also { videoTexture ->
            val material = Material(true).also { material ->
                material.colorInfluence = 0f
                material.addTexture(videoTexture)
            }

            videoPlane = Plane().apply {
                setScale(aspectRatio, 1.0, 1.0)
                this.material = material
            }
        }

        currentCamera.z = 1.2
        currentScene.addChild(videoPlane)

        // Analytics are logged only for the installed wallpaper, not for a preview.
        if (isRealWallpaper) {
            LiveWallpaperApplication.analytics.logWallpaperInit(wallpaperState)
        }
    }

    override fun onPause(isPreview: Boolean) {
        exoPlayer?.pause()
    }

    override fun onResume(isPreview: Boolean) {
        exoPlayer?.play()
    }

    override fun release() {
        exoPlayer?.release()
        exoPlayer = null
    }

    override fun render(elapsedTime: Long, deltaTime: Double) {
        videoTexture?.update()
    }

    /**
     * Returns true when the decoded width is exactly 640 and isThemeCorrupt reports false;
     * enableHq defaults to true when there is no config. Otherwise it returns true only when the
     * player is idle. With no player, both checks compare null and the result is false.
     */
    override fun requireReload(): Boolean {
        return if (exoPlayer?.videoFormat?.width == 640 &&
            !fileStorage.isThemeCorrupt(wallpaperState.getThemeData(wallpaperRenderer), wallpaperState.themeConfig?.enableHq ?: true)
        ) {
            true
        } else {
            exoPlayer?.playbackState == Player.STATE_IDLE
        }
    }

    fun setWallpaperFlipped(flipped: Boolean) {
        videoPlane?.let { videoPlane ->
            // A negative X scale mirrors the plane, so its back side has to be drawn
            videoPlane.setBackSided(flipped)

            // Taking the magnitude keeps the current zoom and stretch, so toggling the flip only
            // changes the sign.
            val scaleX = abs(videoPlane.scaleX)

            videoPlane.setScaleX(
                if (flipped) {
                    -scaleX
                } else {
                    scaleX
                }
            )
        }

        this.flipped = flipped
    }

    fun setWallpaperStretch(stretch: Double) {
        videoPlane?.let { videoPlane ->
            videoPlane.setBackSided(this.flipped)

            // Example: aspectRatio 1.778, zoom 1.2 and stretch 1.5 give an X scale of about 3.2,
            // or -3.2 when flipped.
            videoPlane.setScaleX(
                if (this.flipped) {
                    -(aspectRatio * this.zoom * stretch)
                } else {
                    aspectRatio * this.zoom * stretch
                }
            )
        }

        this.stretch = stretch
    }

    fun updateCameraZoom(zoom: Double) {
        videoPlane?.let { videoPlane ->
            videoPlane.setBackSided(this.flipped)

            videoPlane.setScaleX(
                if (this.flipped) {
                    -(aspectRatio * zoom * this.stretch)
                } else {
                    aspectRatio * zoom * this.stretch
                }
            )
            // Only X carries the stretch; Y follows the zoom alone.
            videoPlane.setScaleY(zoom)
        }

        this.zoom = zoom
    }

    fun updateWallpaperPosition(xOffset: Float = 0f, xOffsetStep: Float = 0f) {

        // This does not return. When a theme config and theme data exist, the code below can still
        // overwrite the reset position.
        if (wallpaperState.getThemeId(wallpaperRenderer).isBlank()) {
            setWallpaperAndCameraPosition(reset = true)
        }

        if (wallpaperState.themeConfig == null || wallpaperState.getThemeData(wallpaperRenderer) == null) {
            return
        }

        if (wallpaperState.themeConfig!!.enableScrolling) {
            // && binds tighter than ||. A near-zero xOffsetStep, or the exact pair xOffsetStep 1 and
            // xOffset 0.5, counts as not scrolling.
            if (xOffsetStep <= 0.001f || xOffsetStep == 1f && xOffset == 0.5f) {
                setWallpaperAndCameraPosition(reset = false)
            } else {
                // Example: positionX 10, scrollCoverage 2. An xOffset of 1 gives 0.1 + 0.65/2 =
                // 0.425, and an xOffset of 0 gives -0.225. Coverage is clamped to 1..9 and
                // defaults to 1, then the result is clamped to ±0.65.
                val scrolledX = wallpaperState.themeConfig!!.positionX / 100.0 +
                        (xOffset * 0.65 * 2 - 0.65) / (wallpaperState.themeConfig?.scrollCoverage ?: 1.0).coerceIn(1.0, 9.0)
                currentCamera.x = scrolledX.coerceIn(-0.65, 0.65)
            }
        } else {
            // Without scrolling, portrait uses the configured position and landscape is centred.
            val isVertical = getContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

            if (isVertical) {
                setWallpaperAndCameraPosition(reset = false)
            } else {
                setWallpaperAndCameraPosition(reset = true)
            }
        }
    }

    /**
     * With reset, the camera is centred, the plane returns to its aspect-ratio size, and only the
     * state's yaw rotates the camera. Without reset, themeConfig must be non-null or the !! calls
     * throw. The flip is read from themeConfig here, not from the flipped field.
     */
    private fun setWallpaperAndCameraPosition(reset: Boolean = false) {
        // Update the camera position...
        currentCamera.x = if (reset) 0.0 else wallpaperState.themeConfig!!.positionX / 100.0
        currentCamera.y = if (reset) 0.0 else wallpaperState.themeConfig!!.positionY / 100.0

        // Apply zoom/stretching to the wallpaper image...
        videoPlane?.also { videoPlane ->
            videoPlane.setBackSided(wallpaperState.themeConfig?.flip ?: false)

            var scaleX =
                aspectRatio * (if (reset) 1.0 else wallpaperState.themeConfig!!.zoom * wallpaperState.themeConfig!!.stretch)
            // A back-sided plane gets a negative X scale, which mirrors the image to match.
            if (videoPlane.isBackSided) scaleX = -scaleX
            videoPlane.setScaleX(scaleX)
            // The configured rotation is applied after this block as the roll angle of the
            // camera's orientation, next to the state's yaw.
            videoPlane.setScaleY(if (reset) 1.0 else wallpaperState.themeConfig!!.zoom)
        }

        // Apply rotation/cameraYaw...
        currentCamera.setOrientation(
            Quaternion().fromEuler(wallpaperState.cameraYaw, 0.0, if (reset) 0.0 else wallpaperState.themeConfig!!.rotation.toDouble())
        )
    }
}
