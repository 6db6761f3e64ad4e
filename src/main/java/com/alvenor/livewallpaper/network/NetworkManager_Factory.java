/*
 * Dagger-style provider for NetworkManager that holds providers for file storage and the two API
 * services. Each get call pulls a value from each provider and passes them to the constructor.
 * create builds the factory from those providers, while newInstance lets callers that already hold
 * the dependencies construct a NetworkManager directly.
 */
package com.alvenor.livewallpaper.network;

import com.alvenor.livewallpaper.network.service.ConfigApiService;
import com.alvenor.livewallpaper.network.service.ThemesApiService;
import com.alvenor.livewallpaper.persistence.FileStorage;

import javax.inject.Provider;

public final class NetworkManager_Factory implements Provider<NetworkManager> {
  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<ConfigApiService> configApiServiceProvider;

  private final Provider<ThemesApiService> themesApiServiceProvider;

  public NetworkManager_Factory(Provider<FileStorage> fileStorageProvider,
      Provider<ConfigApiService> configApiServiceProvider,
      Provider<ThemesApiService> themesApiServiceProvider) {
    this.fileStorageProvider = fileStorageProvider;
    this.configApiServiceProvider = configApiServiceProvider;
    this.themesApiServiceProvider = themesApiServiceProvider;
  }

  @Override
  public NetworkManager get() {
    // The providers are queried on every call, so whether NetworkManager instances share
    // dependencies depends on how those providers scope them, not on this factory.
    return newInstance(
        fileStorageProvider.get(), configApiServiceProvider.get(), themesApiServiceProvider.get());
  }

  public static NetworkManager_Factory create(Provider<FileStorage> fileStorageProvider,
      Provider<ConfigApiService> configApiServiceProvider,
      Provider<ThemesApiService> themesApiServiceProvider) {
    return new NetworkManager_Factory(
        fileStorageProvider, configApiServiceProvider, themesApiServiceProvider);
  }

  public static NetworkManager newInstance(FileStorage fileStorage, ConfigApiService configApiService,
      ThemesApiService themesApiService) {
    return new NetworkManager(fileStorage, configApiService, themesApiService);
  }
}
