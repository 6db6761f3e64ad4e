/*
 * Applies a full-screen filter to a Rajawali scene by chaining effect passes behind a scene render
 * pass in a PostProcessingManager. init decides whether filtering is active: always for the
 * preview renderer, and for the live wallpaper only when the theme config names a filter other
 * than NONE. When isRealWallpaper is set, init copies filter type, opacity and intensity from the
 * theme config into the shared WallpaperState.filterState and builds the passes. setIntensity and
 * setOpacity only store values, which take effect on the next setFilter call. requireReload
 * reports when the configured filter name no longer matches the one in use.
 */
package com.alvenor.livewallpaper.service.renderer

import com.alvenor.livewallpaper.LiveWallpaperApplication
import com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel.ThemeCustomizationViewModel.FilterType
import com.alvenor.livewallpaper.screen.themeCustomization.ui.PreviewRenderer
import com.alvenor.livewallpaper.service.LiveWallpaperRenderer
import com.alvenor.livewallpaper.service.WallpaperState
import org.rajawali3d.postprocessing.passes.BlurPass
import com.alvenor.livewallpaper.service.renderer.postProcessing.CelShadePass
import com.alvenor.livewallpaper.service.renderer.postProcessing.EngravedPass
import com.alvenor.livewallpaper.service.renderer.postProcessing.GameBoyPass
import com.alvenor.livewallpaper.service.renderer.postProcessing.GrayScalePass
import com.alvenor.livewallpaper.service.renderer.postProcessing.InterlacePass
import com.alvenor.livewallpaper.service.renderer.postProcessing.InvertedColorPass
import com.alvenor.livewallpaper.service.renderer.postProcessing.PixelPass
import com.alvenor.livewallpaper.service.renderer.postProcessing.RetroPass
import org.rajawali3d.postprocessing.passes.ScanlinePass
import com.alvenor.livewallpaper.service.renderer.postProcessing.SepiaPass

import javax.inject.Inject

import org.rajawali3d.postprocessing.PostProcessingManager
import org.rajawali3d.postprocessing.passes.EffectPass
import org.rajawali3d.postprocessing.passes.RenderPass
import org.rajawali3d.renderer.Renderer

class FilterRenderer : BaseRenderer() {
    @Inject
    lateinit var wallpaperState: WallpaperState

    /**
     * Each filter derives its own parameter from this value, so one number means different things
     * per filter (for example, BLUR uses intensity / 10).
     */
    private var filterIntensity = 0f
    private var filterOpacity = 0f

    private var postProcessingManager: PostProcessingManager? = null
    /**
     * Set only after an enabled init. Before that, setFilter records the type but builds no
     * passes, because the manager may not exist yet.
     */
    private var initialized = false
    private var currentFilter: FilterType = FilterType.NONE
    /**
     * These hold the passes currently in the manager, so setFilter can remove them before adding
     * replacements. Only BLUR fills the second one.
     */
    private var filterPass1: EffectPass? = null
    private var filterPass2: EffectPass? = null

    init {
        LiveWallpaperApplication.appComponent.inject(this)
    }

    override fun init(wallpaperRenderer: Renderer) {
        super.init(wallpaperRenderer)
        // A missing config filter counts as NONE, so a live wallpaper with no filter configured
        // skips post-processing entirely.
        enabled = (
            wallpaperRenderer is PreviewRenderer ||
                    (wallpaperRenderer is LiveWallpaperRenderer && (wallpaperState.themeConfig?.filter ?: FilterType.NONE.name) != FilterType.NONE.name)
        )
        if (!enabled) return
        initialized = true
        initPostProcessing(wallpaperRenderer)
    }

    private fun initPostProcessing(wallpaperRenderer: Renderer) {
        // An existing manager is kept on re-init rather than replaced.
        postProcessingManager = postProcessingManager ?: PostProcessingManager(wallpaperRenderer)
        val renderPass = RenderPass(
            wallpaperRenderer.currentScene, wallpaperRenderer.currentCamera, 0
        )
        // The scene render pass is added only to an empty manager, so repeated init calls don't
        // stack duplicate scene renders at the head of the chain.
        if (postProcessingManager!!.isEmpty) postProcessingManager!!.addPass(renderPass)

        // Otherwise no effect pass is built here, and the passes wait for an external setFilter
        // call.
        if (isRealWallpaper) {
            // valueOf throws IllegalArgumentException if the config string is not a FilterType
            // name.
            wallpaperState.filterState.selectedFilter =
                FilterType.valueOf(wallpaperState.themeConfig?.filter ?: FilterType.NONE.name)
            // Without a config, opacity defaults to 40 and intensity to 2.
            wallpaperState.filterState.filterOpacity =
                wallpaperState.themeConfig?.filterOpacity?.toFloat() ?: 40f
            wallpaperState.filterState.filterIntensity =
                wallpaperState.themeConfig?.filterIntensity?.toFloat() ?: 2f

            currentFilter = wallpaperState.filterState.selectedFilter
            filterOpacity = wallpaperState.filterState.filterOpacity
            filterIntensity = wallpaperState.filterState.filterIntensity
            setFilter(currentFilter)
        }
    }

    override fun render(elapsedTime: Long, deltaTime: Double) {
        if (!enabled) return

        try {
            // A NullPointerException from the manager is caught and ignored, so this frame's
            // post-processing is skipped and rendering continues next frame.
            postProcessingManager?.render(elapsedTime, deltaTime)
        } catch (ignored: NullPointerException) {
        }
    }

    override fun requireReload(): Boolean {
        // A null config filter never equals a FilterType name, so an enabled renderer with no
        // configured filter always asks for a reload, even when showing NONE.
        return if (enabled && currentFilter.name != wallpaperState.themeConfig?.filter) {
            true
        } else false
    }

    override fun release() {
        // do nothing
    }

    override val debugInfo: List<String> get() {
        return if (enabled) {
            listOf(
                "Type: ${currentFilter.name}",
                "Opacity: $filterOpacity",
                "Intensity: $filterIntensity"
            )
        } else emptyList()
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * The type is stored first, so a call before initialization still decides what requireReload
     * and debugInfo report.
     */
    fun setFilter(type: FilterType) {
        this.currentFilter = type

        if (!initialized) return
        // Old passes are removed before new ones are built, so switching filters never leaves
        // stale effects in the chain.
        if (filterPass1 != null) postProcessingManager?.removePass(filterPass1!!)
        if (filterPass2 != null) postProcessingManager?.removePass(filterPass2!!)

        filterPass1 = null
        filterPass2 = null

        // NONE, and any type without a branch, adds no effect pass, leaving only the scene render
        // pass in the manager.
        when (type) {
            FilterType.GRAYSCALE -> filterPass1 = GrayScalePass(filterIntensity)
            FilterType.SEPIA -> filterPass1 = SepiaPass()
            FilterType.INVERTED -> filterPass1 = InvertedColorPass()
            // Opacity is a percentage scaled to 0–1. With intensity 2, the second argument is 2 /
            // 10 + 4 = 4.2.
            FilterType.SCAN_LINE -> filterPass1 = ScanlinePass(
                filterOpacity / 100f,
                filterIntensity / 10f + 4,
                wallpaperRenderer.viewportWidth,
                wallpaperRenderer.viewportHeight
            )
            // Blur is split into a horizontal pass followed by a vertical pass, both with strength
            // intensity / 10 (0.2 at the default of 2).
            FilterType.BLUR -> {
                filterPass1 = BlurPass(
                    BlurPass.Direction.HORIZONTAL, filterIntensity / 10f,
                    wallpaperRenderer.viewportWidth,
                    wallpaperRenderer.viewportHeight
                )
                filterPass2 = BlurPass(
                    BlurPass.Direction.VERTICAL, filterIntensity / 10f,
                    wallpaperRenderer.viewportWidth,
                    wallpaperRenderer.viewportHeight
                )
            }
            // Higher intensity lowers this value. With intensity 2, it is 1 - 0.02 = 0.98.
            FilterType.INTERLACE -> filterPass1 = InterlacePass(
                1f - filterIntensity / 100f,
                wallpaperRenderer.viewportWidth,
                wallpaperRenderer.viewportHeight
            )
            // Adding 1 keeps the parameter at least 1 when intensity is 0.
            FilterType.CEL_SHADE_1 -> filterPass1 = CelShadePass(
                true, filterIntensity + 1,
                wallpaperRenderer.viewportWidth,
                wallpaperRenderer.viewportHeight
            )
            FilterType.CEL_SHADE_2 -> filterPass1 = CelShadePass(
                false, filterIntensity + 1,
                wallpaperRenderer.viewportWidth,
                wallpaperRenderer.viewportHeight
            )
            FilterType.PIXEL -> filterPass1 = PixelPass(
                filterIntensity + 1,
                wallpaperRenderer.viewportWidth,
                wallpaperRenderer.viewportHeight
            )
            FilterType.RETRO -> filterPass1 = RetroPass(
                wallpaperRenderer.viewportWidth,
                wallpaperRenderer.viewportHeight
            )
            FilterType.GAMEBOY -> filterPass1 = GameBoyPass(
                filterIntensity + 1,
                wallpaperRenderer.viewportWidth,
                wallpaperRenderer.viewportHeight
            )
            FilterType.ENGRAVED -> filterPass1 = EngravedPass(
                wallpaperRenderer.viewportWidth,
                wallpaperRenderer.viewportHeight
            )
            else -> {}
        }

        // The last pass in the chain renders to the screen
        if (filterPass2 == null) {
            filterPass1?.setRenderToScreen(true)
        }
        filterPass2?.setRenderToScreen(true)

        // Passes are appended after the render pass in this order, so the horizontal blur feeds
        // the vertical one.
        filterPass1?.let { postProcessingManager?.addPass(it) }
        filterPass2?.let { postProcessingManager?.addPass(it) }
    }

    /**
     * This only stores the value. Call setFilter afterwards to rebuild the passes with it.
     */
    fun setIntensity(filterIntensity: Float) {
        this.filterIntensity = filterIntensity
    }

    fun setOpacity(filterOpacity: Float) {
        this.filterOpacity = filterOpacity
    }
}
