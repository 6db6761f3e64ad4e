/*
 * Supplies the app-wide objects that screens, services and the other two modules depend on. Dagger
 * creates them on first request and in dependency order, so FileStorage is built only after
 * Preferences and NotificationManager, and NetworkManager only after FileStorage and both API
 * services. Every provider is @Singleton, so the first instance is kept and returned to each later
 * request.
 */
package com.alvenor.livewallpaper.util.di.module

import android.app.Application
import android.content.Context

import androidx.room.Room

import com.alvenor.livewallpaper.network.NetworkManager

import com.alvenor.livewallpaper.network.service.ConfigApiService
import com.alvenor.livewallpaper.network.service.ThemesApiService
import com.alvenor.livewallpaper.notification.NotificationManager
import com.alvenor.livewallpaper.persistence.AppDatabase
import com.alvenor.livewallpaper.persistence.FileStorage
import com.alvenor.livewallpaper.persistence.MIGRATION_1_2
import com.alvenor.livewallpaper.persistence.MIGRATION_2_3
import com.alvenor.livewallpaper.persistence.MIGRATION_3_4
import com.alvenor.livewallpaper.persistence.MIGRATION_4_5
import com.alvenor.livewallpaper.persistence.MIGRATION_5_6
import com.alvenor.livewallpaper.persistence.Preferences
import com.alvenor.livewallpaper.screen.common.dialog.FeedbackDialog
import com.alvenor.livewallpaper.service.WallpaperState
import com.alvenor.livewallpaper.service.manager.BGMManager
import com.alvenor.livewallpaper.service.manager.ShuffleManager
import com.alvenor.livewallpaper.util.AdUtils
import com.alvenor.livewallpaper.util.Util

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import retrofit2.converter.gson.GsonConverterFactory

@Module
class AppModule(private val app: Application) {

    @Provides
    @Singleton
    fun provideContext(): Context = app

    @Provides
    @Singleton
    fun provideFileStorage(context: Context, preferences: Preferences, notificationManager: NotificationManager): FileStorage =
        FileStorage(context, preferences, notificationManager)

    @Provides
    @Singleton
    fun providePreferences(context: Context): Preferences = Preferences(context)

    @Provides
    @Singleton
    fun provideAdUtils(context: Context, preferences: Preferences, appDatabase: AppDatabase): AdUtils =
        AdUtils(context, preferences, appDatabase)

    @Provides
    @Singleton
    fun provideUtil(context: Context): Util = Util(context)

    @Provides
    @Singleton
    fun provideNotificationManager(context: Context, preferences: Preferences): NotificationManager =
        NotificationManager(context, preferences)

    /**
     * The one client backs the single Retrofit instance and through it both API services, so they
     * share its connection pool.
     */
    @Provides
    @Singleton
    fun provideHttpClient(): OkHttpClient = OkHttpClient()

    /**
     * Retrofit requires the base URL to end with "/", otherwise build throws. The system property
     * "livewallpaper.server" points it at another server, such as the stand-in in stubs/.
     */
    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("livewallpaper.server", "https://api.example/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    /**
     * Retrofit generates the implementation from the interface's annotations and resolves each
     * endpoint's relative path against the base URL.
     */
    @Provides
    @Singleton
    fun provideNetworkThemesApi(retrofit: Retrofit): ThemesApiService = retrofit.create(ThemesApiService::class.java)

    @Provides
    @Singleton
    fun provideNetworkConfigApi(retrofit: Retrofit): ConfigApiService = retrofit.create(ConfigApiService::class.java)

    @Provides
    @Singleton
    fun provideNetworkManager(fileStorage: FileStorage, configApiService: ConfigApiService, themesApiService: ThemesApiService): NetworkManager =
            NetworkManager(fileStorage, configApiService, themesApiService)

    /**
     * ShuffleManager, BGMManager and any other injection site all receive this same WallpaperState
     * object.
     */
    @Provides
    @Singleton
    fun provideWallpaperState(): WallpaperState =
            WallpaperState()

    @Provides
    @Singleton
    fun provideAppDatabase(context: Context): AppDatabase {
        // Building only configures Room and allowMainThreadQueries stops it throwing on UI-thread
        // queries. On upgrade the listed migrations run in sequence, so going from version 3 to 5
        // would run MIGRATION_3_4 then MIGRATION_4_5. Where no chain covers the jump, or on a
        // downgrade, the tables are dropped and recreated and stored data is lost. Renaming
        // "app_db" would open a new, empty file.
        return Room.databaseBuilder(context, AppDatabase::class.java, "app_db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6)
                .fallbackToDestructiveMigrationOnDowngrade()
                .build()
    }

    @Provides
    @Singleton
    fun provideFeedbackDialog(preferences: Preferences, appDatabase: AppDatabase): FeedbackDialog {
        return FeedbackDialog(preferences, appDatabase)
    }

    /**
     * The binding key is the inferred return type, ShuffleManager; changing the expression's type
     * changes what injection sites must request.
     */
    @Provides
    @Singleton
    fun provideShuffleManager(context: Context, preferences: Preferences, appDatabase: AppDatabase, wallpaperState: WallpaperState) =
            ShuffleManager(context, preferences, appDatabase, wallpaperState)

    @Provides
    @Singleton
    fun provideBGMManager(context: Context, preferences: Preferences, appDatabase: AppDatabase, fileStorage: FileStorage,
                          notificationManager: NotificationManager, wallpaperState: WallpaperState) =
            BGMManager(context, preferences, appDatabase, fileStorage, notificationManager, wallpaperState)
}
