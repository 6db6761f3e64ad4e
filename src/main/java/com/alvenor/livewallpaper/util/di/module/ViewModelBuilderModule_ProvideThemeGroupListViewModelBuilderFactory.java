/*
 * Supplies a ThemeGroupListViewModelBuilder to injection by calling the module's
 * provideThemeGroupListViewModelBuilder with a Context, Preferences and Util. The constructor, or
 * create as its shorthand, stores the module and one provider per argument. get then takes a value
 * from each provider and passes them to the static method, which calls the module. If the module
 * returns null, checkNotNullFromProvides throws.
 */
package com.alvenor.livewallpaper.util.di.module;

import android.content.Context;

import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.screen.themeGroupList.logic.viewmodel.ThemeGroupListViewModelBuilder;
import com.alvenor.livewallpaper.util.Util;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelBuilderModule_ProvideThemeGroupListViewModelBuilderFactory implements Provider<ThemeGroupListViewModelBuilder> {
  private final ViewModelBuilderModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Util> utilProvider;

  public ViewModelBuilderModule_ProvideThemeGroupListViewModelBuilderFactory(
      ViewModelBuilderModule module, Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<Util> utilProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.utilProvider = utilProvider;
  }

  public static ViewModelBuilderModule_ProvideThemeGroupListViewModelBuilderFactory create(
      ViewModelBuilderModule module, Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<Util> utilProvider) {
    return new ViewModelBuilderModule_ProvideThemeGroupListViewModelBuilderFactory(module, contextProvider, preferencesProvider, utilProvider);
  }

  public static ThemeGroupListViewModelBuilder provideThemeGroupListViewModelBuilder(
      ViewModelBuilderModule instance, Context context, Preferences preferences, Util util) {
    return Preconditions.checkNotNullFromProvides(instance.provideThemeGroupListViewModelBuilder(context, preferences, util));
  }

  @Override
  public ThemeGroupListViewModelBuilder get() {
    // Each get asks all three providers again, in the order context, preferences, util; whether
    // they hand back the same objects each time depends on those providers.
    return provideThemeGroupListViewModelBuilder(module, contextProvider.get(), preferencesProvider.get(), utilProvider.get());
  }
}
