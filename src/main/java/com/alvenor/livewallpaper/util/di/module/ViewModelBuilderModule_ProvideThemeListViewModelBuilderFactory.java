/*
 * Supplies a ThemeListViewModelBuilder to injection by calling the module's
 * provideThemeListViewModelBuilder with a Context, FileStorage, Preferences and Util. The
 * constructor, or create as its shorthand, stores the module and one provider per argument. get
 * takes a value from each provider and passes them to the static method, which calls the module.
 * If the module returns null, checkNotNullFromProvides throws.
 */
package com.alvenor.livewallpaper.util.di.module;

import android.content.Context;

import com.alvenor.livewallpaper.persistence.FileStorage;
import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.screen.themeList.logic.viewmodel.ThemeListViewModelBuilder;
import com.alvenor.livewallpaper.util.Util;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelBuilderModule_ProvideThemeListViewModelBuilderFactory implements Provider<ThemeListViewModelBuilder> {
  private final ViewModelBuilderModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Util> utilProvider;

  public ViewModelBuilderModule_ProvideThemeListViewModelBuilderFactory(
      ViewModelBuilderModule module, Provider<Context> contextProvider,
      Provider<FileStorage> fileStorageProvider, Provider<Preferences> preferencesProvider,
      Provider<Util> utilProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.preferencesProvider = preferencesProvider;
    this.utilProvider = utilProvider;
  }

  public static ViewModelBuilderModule_ProvideThemeListViewModelBuilderFactory create(
      ViewModelBuilderModule module, Provider<Context> contextProvider,
      Provider<FileStorage> fileStorageProvider, Provider<Preferences> preferencesProvider,
      Provider<Util> utilProvider) {
    return new ViewModelBuilderModule_ProvideThemeListViewModelBuilderFactory(module, contextProvider, fileStorageProvider, preferencesProvider, utilProvider);
  }

  /**
   * This can be called without any Provider by passing the module and the four values directly.
   */
  public static ThemeListViewModelBuilder provideThemeListViewModelBuilder(
      ViewModelBuilderModule instance, Context context, FileStorage fileStorage,
      Preferences preferences, Util util) {
    return Preconditions.checkNotNullFromProvides(instance.provideThemeListViewModelBuilder(context, fileStorage, preferences, util));
  }

  @Override
  public ThemeListViewModelBuilder get() {
    // Each get asks all four providers again, in the order context, fileStorage, preferences,
    // util; whether they hand back the same objects each time depends on those providers.
    return provideThemeListViewModelBuilder(module, contextProvider.get(), fileStorageProvider.get(), preferencesProvider.get(), utilProvider.get());
  }
}
