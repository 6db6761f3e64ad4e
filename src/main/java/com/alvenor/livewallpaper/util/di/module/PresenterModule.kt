/*
 * Binds each screen's presenter as an app-wide singleton, built from the view-model builders of
 * ViewModelBuilderModule and the storage, network and utility objects of AppModule. Because the
 * scope belongs to the component, one presenter instance is handed to every object injected with
 * it, so any state a presenter keeps outlives the fragments that use it.
 */
package com.alvenor.livewallpaper.util.di.module

import android.content.Context

import com.alvenor.livewallpaper.network.NetworkManager
import com.alvenor.livewallpaper.persistence.AppDatabase
import com.alvenor.livewallpaper.persistence.FileStorage
import com.alvenor.livewallpaper.persistence.Preferences
import com.alvenor.livewallpaper.screen.settings.logic.SettingsPresenter
import com.alvenor.livewallpaper.screen.settings.logic.viewmodel.SettingsViewModelBuilder
import com.alvenor.livewallpaper.screen.splash.logic.SplashPresenter
import com.alvenor.livewallpaper.screen.themeCustomization.logic.ThemeCustomizationPresenter
import com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel.ThemeCustomizationViewModelBuilder
import com.alvenor.livewallpaper.screen.themeGroupList.logic.ThemeGroupListPresenter
import com.alvenor.livewallpaper.screen.themeGroupList.logic.viewmodel.ThemeGroupListViewModelBuilder
import com.alvenor.livewallpaper.screen.themeList.logic.ThemeListPresenter
import com.alvenor.livewallpaper.screen.themeList.logic.viewmodel.ThemeListViewModelBuilder
import com.alvenor.livewallpaper.util.AdUtils
import com.alvenor.livewallpaper.util.Util

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class PresenterModule {

    @Provides
    @Singleton
    fun provideSettingsPresenter(builder: SettingsViewModelBuilder, preferences: Preferences): SettingsPresenter {
        return SettingsPresenter(builder, preferences)
    }

    /**
     * Shares the singleton NetworkManager with ThemeListPresenter, so both reach the API through
     * the same services and client.
     */
    @Provides
    @Singleton
    fun provideSplashPresenter(networkManager: NetworkManager, appDatabase: AppDatabase, fileStorage: FileStorage): SplashPresenter =
        SplashPresenter(networkManager, appDatabase, fileStorage)

    @Provides
    @Singleton
    fun provideThemeCustomizationPresenter(appDatabase: AppDatabase, localStorage: FileStorage, builder: ThemeCustomizationViewModelBuilder): ThemeCustomizationPresenter =
        ThemeCustomizationPresenter(appDatabase, localStorage, builder)

    @Provides
    @Singleton
    fun provideThemeGroupListPresenter(appDatabase: AppDatabase, preferences: Preferences, builder: ThemeGroupListViewModelBuilder): ThemeGroupListPresenter =
        ThemeGroupListPresenter(appDatabase, preferences, builder)

    /**
     * Has the most dependencies here; its first injection creates every singleton it names,
     * including the database and AdUtils, if they do not exist yet.
     */
    @Provides
    @Singleton
    fun provideThemeListPresenter(context: Context, networkManager: NetworkManager, appDatabase: AppDatabase,
                                  preferences: Preferences, fileStorage: FileStorage, util: Util,
                                  adUtils: AdUtils, builder: ThemeListViewModelBuilder): ThemeListPresenter =
        ThemeListPresenter(context, networkManager, appDatabase, preferences, fileStorage, util, adUtils, builder)

}
