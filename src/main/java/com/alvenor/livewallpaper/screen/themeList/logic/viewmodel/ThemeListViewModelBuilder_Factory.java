/*
 * Builds ThemeListViewModelBuilder objects for Dagger from a Context, FileStorage, Preferences and
 * Util, each taken from its own provider. The instance form keeps the four providers and resolves
 * them only when get is called. The static newInstance lets a caller construct the builder
 * directly from values it already holds.
 */
package com.alvenor.livewallpaper.screen.themeList.logic.viewmodel;

import android.content.Context;

import com.alvenor.livewallpaper.persistence.FileStorage;
import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.util.Util;

import javax.inject.Provider;

public final class ThemeListViewModelBuilder_Factory implements Provider<ThemeListViewModelBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Util> utilProvider;

  public ThemeListViewModelBuilder_Factory(Provider<Context> contextProvider,
      Provider<FileStorage> fileStorageProvider, Provider<Preferences> preferencesProvider,
      Provider<Util> utilProvider) {
    this.contextProvider = contextProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.preferencesProvider = preferencesProvider;
    this.utilProvider = utilProvider;
  }

  public static ThemeListViewModelBuilder_Factory create(Provider<Context> contextProvider,
      Provider<FileStorage> fileStorageProvider, Provider<Preferences> preferencesProvider,
      Provider<Util> utilProvider) {
    return new ThemeListViewModelBuilder_Factory(contextProvider, fileStorageProvider,
        preferencesProvider, utilProvider);
  }

  public static ThemeListViewModelBuilder newInstance(Context context, FileStorage fileStorage,
      Preferences preferences, Util util) {
    return new ThemeListViewModelBuilder(context, fileStorage, preferences, util);
  }

  @Override
  public ThemeListViewModelBuilder get() {
    // Every call asks all four providers again and constructs a new builder, so no
    // ThemeListViewModelBuilder is cached here. Whether the injected dependencies are shared
    // between builders depends on how their providers are bound.
    return newInstance(contextProvider.get(), fileStorageProvider.get(), preferencesProvider.get(), utilProvider.get());
  }
}
