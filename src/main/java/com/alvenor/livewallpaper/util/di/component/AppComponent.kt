/*
 * Declares the Dagger component that joins AppModule, PresenterModule and ViewModelBuilderModule
 * into one graph, so a binding in any module can satisfy a dependency in another. Dagger generates
 * the implementation at compile time. AppModule has no no-argument constructor, so an instance of
 * it must be handed to the generated builder before build(). Each inject method fills the @Inject
 * members of the object passed in, and because the component is @Singleton, every @Singleton
 * binding is created once per component instance and shared by all injected objects.
 */
package com.alvenor.livewallpaper.util.di.component

import com.alvenor.livewallpaper.notification.MessagingService
import com.alvenor.livewallpaper.screen.about.ui.AboutFragment
import com.alvenor.livewallpaper.screen.common.MainActivity
import com.alvenor.livewallpaper.screen.common.view.AnimatedButtonView
import com.alvenor.livewallpaper.screen.common.view.BackgroundGridMatrixView
import com.alvenor.livewallpaper.screen.common.view.CachedExoPlayerView
import com.alvenor.livewallpaper.screen.common.view.CachedVideoView
import com.alvenor.livewallpaper.screen.settings.ui.SettingsFragment
import com.alvenor.livewallpaper.screen.settingsBgm.ui.BGMSettingsFragment
import com.alvenor.livewallpaper.screen.settingsThemeShuffle.ui.ThemeShuffleSettingsFragment
import com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.ui.ThemeShuffleEditSettingsFragment
import com.alvenor.livewallpaper.screen.splash.ui.SplashFragment
import com.alvenor.livewallpaper.screen.themeCustomization.ui.PreviewRenderer
import com.alvenor.livewallpaper.screen.themeCustomization.ui.ThemeCustomizationFragment
import com.alvenor.livewallpaper.screen.themeGroupList.ui.ThemeGroupListFragment
import com.alvenor.livewallpaper.screen.themeList.ui.ThemeListFragment
import com.alvenor.livewallpaper.service.LiveWallpaperRenderer
import com.alvenor.livewallpaper.service.WallpaperWrapper
import com.alvenor.livewallpaper.service.renderer.DebugRenderer
import com.alvenor.livewallpaper.service.renderer.FilterRenderer
import com.alvenor.livewallpaper.service.renderer.VideoRenderer
import com.alvenor.livewallpaper.util.di.module.AppModule
import com.alvenor.livewallpaper.util.di.module.PresenterModule
import com.alvenor.livewallpaper.util.di.module.ViewModelBuilderModule

import dagger.Component

import javax.inject.Singleton

/**
 * A binding missing from all three modules, or bound twice, fails the build rather than failing at
 * run time.
 */
@Component(modules = [AppModule::class, PresenterModule::class, ViewModelBuilderModule::class])
@Singleton
interface AppComponent {
    /**
     * Dagger picks an inject overload by the argument's static type, so only members declared on
     * that type and its supertypes are filled; they must not be read before inject runs.
     */
    fun inject(messagingService: MessagingService)

    fun inject(aboutFragment: AboutFragment)

    fun inject(mainActivity: MainActivity)

    fun inject(animatedButtonView: AnimatedButtonView)

    fun inject(backgroundGridMatrixView: BackgroundGridMatrixView)

    fun inject(cachedExoPlayerView: CachedExoPlayerView)

    fun inject(cachedVideoView: CachedVideoView)

    fun inject(fragment: SettingsFragment)

    fun inject(fragment: BGMSettingsFragment)

    fun inject(fragment: ThemeShuffleSettingsFragment)

    fun inject(fragment: ThemeShuffleEditSettingsFragment)

    fun inject(splashFragment: SplashFragment)

    fun inject(previewRenderer: PreviewRenderer)

    fun inject(fragment: ThemeCustomizationFragment)

    fun inject(fragment: ThemeGroupListFragment)

    fun inject(fragment: ThemeListFragment)

    fun inject(renderer: LiveWallpaperRenderer)

    /**
     * Takes the nested engine type, so the engine is injected, not its enclosing WallpaperWrapper.
     */
    fun inject(engine: WallpaperWrapper.WallpaperEngine)

    fun inject(renderer: DebugRenderer)

    fun inject(renderer: FilterRenderer)

    fun inject(renderer: VideoRenderer)
}
