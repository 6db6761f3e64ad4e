package com.alvenor.livewallpaper.util.di.module;

import com.alvenor.livewallpaper.network.NetworkManager;
import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.FileStorage;
import com.alvenor.livewallpaper.screen.splash.logic.SplashPresenter;

import eb.b_2;

import fb.a_2;

/**
 * Takes the NetworkManager type that AppModule_ProvideNetworkManagerFactory builds from a
 * FileStorage, and also asks for a FileStorage of its own.
 */
public final class PresenterModule_ProvideSplashPresenterFactory implements a_2 {
  private final PresenterModule module;

  private final a_2<NetworkManager> networkManagerProvider;

  private final a_2<AppDatabase> appDatabaseProvider;

  private final a_2<FileStorage> fileStorageProvider;

  public PresenterModule_ProvideSplashPresenterFactory(PresenterModule module,
      a_2<NetworkManager> networkManagerProvider,
      a_2<AppDatabase> appDatabaseProvider,
      a_2<FileStorage> fileStorageProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.fileStorageProvider = fileStorageProvider;
  }

  public static PresenterModule_ProvideSplashPresenterFactory create(PresenterModule module,
      a_2<NetworkManager> networkManagerProvider,
      a_2<AppDatabase> appDatabaseProvider,
      a_2<FileStorage> fileStorageProvider) {
    return new PresenterModule_ProvideSplashPresenterFactory(module, networkManagerProvider, appDatabaseProvider, fileStorageProvider);
  }

  public static SplashPresenter provideSplashPresenter(PresenterModule instance,
      NetworkManager networkManager,
      AppDatabase appDatabase,
      FileStorage fileStorage) {
    return b_2.c(instance.provideSplashPresenter(networkManager, appDatabase, fileStorage));
  }

  @Override
  public SplashPresenter get() {
    // Order per call is NetworkManager, AppDatabase, FileStorage. Nothing here makes this
    // FileStorage the same one the NetworkManager was built with; that rests on how the providers
    // are scoped.
    return provideSplashPresenter(module, networkManagerProvider.get(), appDatabaseProvider.get(), fileStorageProvider.get());
  }
}
