/*
 * Supplies a ThemeCustomizationViewModelBuilder to injection by calling the module's
 * provideThemeCustomizationViewModelBuilder with a Context. Each call to get takes a Context from
 * its provider and calls the module anew. The static method lets a caller pass the module and the
 * Context directly, and create is only a shorthand for the constructor.
 */
package com.alvenor.livewallpaper.util.di.module;

import android.content.Context;

import com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel.ThemeCustomizationViewModelBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelBuilderModule_ProvideThemeCustomizationViewModelBuilderFactory implements Provider<ThemeCustomizationViewModelBuilder> {
  private final ViewModelBuilderModule module;

  private final Provider<Context> contextProvider;

  public ViewModelBuilderModule_ProvideThemeCustomizationViewModelBuilderFactory(
      ViewModelBuilderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ViewModelBuilderModule_ProvideThemeCustomizationViewModelBuilderFactory create(
      ViewModelBuilderModule module, Provider<Context> contextProvider) {
    return new ViewModelBuilderModule_ProvideThemeCustomizationViewModelBuilderFactory(module, contextProvider);
  }

  public static ThemeCustomizationViewModelBuilder provideThemeCustomizationViewModelBuilder(
      ViewModelBuilderModule instance, Context context) {
    // If the module returns null, checkNotNullFromProvides throws here instead of passing the null
    // on to injection.
    return Preconditions.checkNotNullFromProvides(instance.provideThemeCustomizationViewModelBuilder(context));
  }

  @Override
  public ThemeCustomizationViewModelBuilder get() {
    return provideThemeCustomizationViewModelBuilder(module, contextProvider.get());
  }
}
