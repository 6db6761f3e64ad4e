/*
 * Dagger-style provider for NotificationManager that pulls a Context and Preferences from its
 * providers on each get and passes them to the constructor. newInstance skips the providers for
 * callers that already hold both values.
 */
package com.alvenor.livewallpaper.notification;

import android.content.Context;

import com.alvenor.livewallpaper.persistence.Preferences;

import javax.inject.Provider;

public final class NotificationManager_Factory implements Provider<NotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  public NotificationManager_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NotificationManager get() {
    // A fresh pair of dependencies is fetched per call and no NotificationManager is cached here.
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static NotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider) {
    return new NotificationManager_Factory(contextProvider, preferencesProvider);
  }

  public static NotificationManager newInstance(Context context, Preferences preferences) {
    return new NotificationManager(context, preferences);
  }
}
