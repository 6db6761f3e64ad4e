/*
 * Builds ThemeGroupListViewModelBuilder objects for a javax.inject graph from three providers: a
 * Context, Preferences and Util. Each get() reads one value from every provider and passes them,
 * in that order, to newInstance, which calls the builder's constructor.
 */
package com.alvenor.livewallpaper.screen.themeGroupList.logic.viewmodel;

import android.content.Context;

import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.util.Util;

import javax.inject.Provider;

public final class ThemeGroupListViewModelBuilder_Factory implements Provider<ThemeGroupListViewModelBuilder> {
  /**
   * A null provider is stored as is and only fails, with a NullPointerException, when get() is
   * called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Util> utilProvider;

  public ThemeGroupListViewModelBuilder_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<Util> utilProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public ThemeGroupListViewModelBuilder get() {
    // The arguments follow the constructor's order of context, preferences, util, so any
    // reordering of that constructor needs the same change here.
    return newInstance(contextProvider.get(), preferencesProvider.get(), utilProvider.get());
  }

  public static ThemeGroupListViewModelBuilder_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<Util> utilProvider) {
    return new ThemeGroupListViewModelBuilder_Factory(contextProvider, preferencesProvider, utilProvider);
  }

  public static ThemeGroupListViewModelBuilder newInstance(Context context,
      Preferences preferences, Util util) {
    return new ThemeGroupListViewModelBuilder(context, preferences, util);
  }
}
