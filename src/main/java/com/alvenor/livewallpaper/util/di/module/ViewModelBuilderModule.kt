/*
 * Provides the builders passed to the presenters in PresenterModule, each scoped to the component,
 * so one builder instance serves whichever presenter needs it. Their Context is the Application
 * bound in AppModule.
 */
package com.alvenor.livewallpaper.util.di.module

import android.content.Context

import com.alvenor.livewallpaper.persistence.FileStorage
import com.alvenor.livewallpaper.persistence.Preferences
import com.alvenor.livewallpaper.screen.settings.logic.viewmodel.SettingsViewModelBuilder
import com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel.ThemeCustomizationViewModelBuilder
import com.alvenor.livewallpaper.screen.themeGroupList.logic.viewmodel.ThemeGroupListViewModelBuilder
import com.alvenor.livewallpaper.screen.themeList.logic.viewmodel.ThemeListViewModelBuilder
import com.alvenor.livewallpaper.util.AdUtils
import com.alvenor.livewallpaper.util.Util

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ViewModelBuilderModule {

    @Provides
    @Singleton
    fun provideSettingsViewModelBuilder(context: Context, preferences: Preferences, adUtils: AdUtils): SettingsViewModelBuilder {
        return SettingsViewModelBuilder(context, preferences, adUtils)
    }

    @Provides
    @Singleton
    fun provideThemeCustomizationViewModelBuilder(context: Context): ThemeCustomizationViewModelBuilder =
        ThemeCustomizationViewModelBuilder(context)

    @Provides
    @Singleton
    fun provideThemeGroupListViewModelBuilder(context: Context, preferences: Preferences, util: Util): ThemeGroupListViewModelBuilder =
        ThemeGroupListViewModelBuilder(context, preferences, util)

    /**
     * Shares its FileStorage, Preferences and Util singletons with ThemeListPresenter, which
     * receives this builder as its last argument.
     */
    @Provides
    @Singleton
    fun provideThemeListViewModelBuilder(context: Context, fileStorage: FileStorage, preferences: Preferences, util: Util): ThemeListViewModelBuilder =
        ThemeListViewModelBuilder(context, fileStorage, preferences, util)

}
