/*
 * Produces Preferences from an Android Context: get fetches the context, and the static
 * providePreferences passes it to AppModule and rejects a null result. No value is kept, so each
 * get calls the module again.
 */
package com.alvenor.livewallpaper.util.di.module;

import android.content.Context;

import com.alvenor.livewallpaper.persistence.Preferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesFactory implements Provider<Preferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidePreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferencesFactory(module, contextProvider);
  }

  public static Preferences providePreferences(AppModule instance, Context context) {
    // Throws a NullPointerException if the module returns null, so callers never get null
    // Preferences.
    return Preconditions.checkNotNullFromProvides(instance.providePreferences(context));
  }

  @Override
  public Preferences get() {
    // Each call fetches a fresh value from contextProvider before calling the module.
    return providePreferences(module, contextProvider.get());
  }
}
