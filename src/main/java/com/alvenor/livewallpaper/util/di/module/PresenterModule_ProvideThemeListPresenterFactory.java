/*
 * Supplies a ThemeListPresenter, the factory here with the most inputs: an Android Context, a
 * NetworkManager, the AppDatabase, Preferences, a FileStorage, Util, AdUtils and a
 * ThemeListViewModelBuilder. The constructor and create store the module and all eight providers
 * without calling them. Each get call pulls one value from each provider in parameter order and
 * passes them to the static provideThemeListPresenter, which calls PresenterModule and rejects a
 * null result. No presenter is kept, so every get repeats all eight provider calls and the module
 * call.
 */
package com.alvenor.livewallpaper.util.di.module;

import android.content.Context;

import com.alvenor.livewallpaper.network.NetworkManager;
import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.FileStorage;
import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.screen.themeList.logic.ThemeListPresenter;
import com.alvenor.livewallpaper.screen.themeList.logic.viewmodel.ThemeListViewModelBuilder;
import com.alvenor.livewallpaper.util.AdUtils;
import com.alvenor.livewallpaper.util.Util;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideThemeListPresenterFactory implements Provider<ThemeListPresenter> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<Util> utilProvider;

  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<ThemeListViewModelBuilder> builderProvider;

  /**
   * The eight providers all have different type arguments, so putting two in the wrong order fails
   * to compile instead of mixing up values.
   */
  public PresenterModule_ProvideThemeListPresenterFactory(PresenterModule module,
      Provider<Context> contextProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<Util> utilProvider,
      Provider<AdUtils> adUtilsProvider,
      Provider<ThemeListViewModelBuilder> builderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.utilProvider = utilProvider;
    this.adUtilsProvider = adUtilsProvider;
    this.builderProvider = builderProvider;
  }

  public static PresenterModule_ProvideThemeListPresenterFactory create(PresenterModule module,
      Provider<Context> contextProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<Util> utilProvider,
      Provider<AdUtils> adUtilsProvider,
      Provider<ThemeListViewModelBuilder> builderProvider) {
    // Passes the providers in the same order as the constructor, so the module receives each one
    // in the position of its own parameter.
    return new PresenterModule_ProvideThemeListPresenterFactory(module, contextProvider, networkManagerProvider, appDatabaseProvider, preferencesProvider, fileStorageProvider, utilProvider, adUtilsProvider, builderProvider);
  }

  public static ThemeListPresenter provideThemeListPresenter(PresenterModule instance,
      Context context,
      NetworkManager networkManager,
      AppDatabase appDatabase,
      Preferences preferences,
      FileStorage fileStorage,
      Util util,
      AdUtils adUtils,
      ThemeListViewModelBuilder builder) {
    // If the module returns null, this throws a NullPointerException, so callers never receive a
    // null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideThemeListPresenter(context, networkManager, appDatabase, preferences, fileStorage, util, adUtils, builder));
  }

  @Override
  public ThemeListPresenter get() {
    // The eight providers are called left to right, from context through builder; if one throws,
    // the ones after it are not called and no presenter is built.
    return provideThemeListPresenter(module, contextProvider.get(), networkManagerProvider.get(), appDatabaseProvider.get(), preferencesProvider.get(), fileStorageProvider.get(), utilProvider.get(), adUtilsProvider.get(), builderProvider.get());
  }
}
