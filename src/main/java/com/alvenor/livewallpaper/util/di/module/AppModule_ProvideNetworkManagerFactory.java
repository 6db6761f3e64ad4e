package com.alvenor.livewallpaper.util.di.module;

import com.alvenor.livewallpaper.network.NetworkManager;
import com.alvenor.livewallpaper.network.service.ConfigApiService;
import com.alvenor.livewallpaper.network.service.ThemesApiService;
import com.alvenor.livewallpaper.persistence.FileStorage;

import eb.b_2;

import fb.a_2;

/**
 * Builds a NetworkManager from the AppModule and three providers. It keeps no instance of its own,
 * so each get() runs the full chain again.
 */
public final class AppModule_ProvideNetworkManagerFactory implements a_2 {
  private final AppModule module;

  private final a_2<FileStorage> fileStorageProvider;

  private final a_2<ConfigApiService> configApiServiceProvider;

  private final a_2<ThemesApiService> themesApiServiceProvider;

  public AppModule_ProvideNetworkManagerFactory(AppModule module,
      a_2<FileStorage> fileStorageProvider,
      a_2<ConfigApiService> configApiServiceProvider,
      a_2<ThemesApiService> themesApiServiceProvider) {
    this.module = module;
    this.fileStorageProvider = fileStorageProvider;
    this.configApiServiceProvider = configApiServiceProvider;
    this.themesApiServiceProvider = themesApiServiceProvider;
  }

  public static AppModule_ProvideNetworkManagerFactory create(AppModule module,
      a_2<FileStorage> fileStorageProvider,
      a_2<ConfigApiService> configApiServiceProvider,
      a_2<ThemesApiService> themesApiServiceProvider) {
    return new AppModule_ProvideNetworkManagerFactory(module, fileStorageProvider,
        configApiServiceProvider, themesApiServiceProvider);
  }

  public static NetworkManager provideNetworkManager(AppModule instance,
      FileStorage fileStorage,
      ConfigApiService configApiService,
      ThemesApiService themesApiService) {
    return b_2.c(instance.provideNetworkManager(fileStorage, configApiService, themesApiService));
  }

  @Override
  public NetworkManager get() {
    // Java evaluates arguments left to right, so the FileStorage, ConfigApiService and
    // ThemesApiService providers are called in that order, once each per call.
    return provideNetworkManager(module, fileStorageProvider.get(), configApiServiceProvider.get(), themesApiServiceProvider.get());
  }
}
