/*
 * Supplies ThemeCustomizationViewModelBuilder objects to a javax.inject dependency graph: the
 * factory holds a Context provider, and each get() call fetches a Context from it and hands it to
 * newInstance, which calls the builder's constructor.
 */
package com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel;

import android.content.Context;

import javax.inject.Provider;

public final class ThemeCustomizationViewModelBuilder_Factory implements Provider<ThemeCustomizationViewModelBuilder> {
  private final Provider<Context> contextProvider;

  public ThemeCustomizationViewModelBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemeCustomizationViewModelBuilder get() {
    // The Context is read on each call, not when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static ThemeCustomizationViewModelBuilder_Factory create(
      Provider<Context> contextProvider) {
    return new ThemeCustomizationViewModelBuilder_Factory(contextProvider);
  }

  public static ThemeCustomizationViewModelBuilder newInstance(Context context) {
    return new ThemeCustomizationViewModelBuilder(context);
  }
}
