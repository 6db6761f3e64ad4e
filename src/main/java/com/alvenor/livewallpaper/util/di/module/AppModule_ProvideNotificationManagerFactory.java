/*
 * Produces the app's own NotificationManager type, not Android's system service, from an Android
 * Context and the app's Preferences. get fetches both values, and the static
 * provideNotificationManager passes them to AppModule and checks the result. The factory holds no
 * result, so each get builds through the module again.
 */
package com.alvenor.livewallpaper.util.di.module;

import android.content.Context;

import com.alvenor.livewallpaper.notification.NotificationManager;
import com.alvenor.livewallpaper.persistence.Preferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationManagerFactory implements Provider<NotificationManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  public AppModule_ProvideNotificationManagerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static AppModule_ProvideNotificationManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
    return new AppModule_ProvideNotificationManagerFactory(module, contextProvider, preferencesProvider);
  }

  public static NotificationManager provideNotificationManager(AppModule instance, Context context,
      Preferences preferences) {
    // A null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(context, preferences));
  }

  @Override
  public NotificationManager get() {
    // The context provider is called before the preferences provider because arguments are
    // evaluated left to right.
    return provideNotificationManager(module, contextProvider.get(), preferencesProvider.get());
  }
}
