/*
 * Fills the field-injected dependencies of MessagingService: injectMembers takes one value from
 * each provider and assigns preferences, network manager and notification manager in that order.
 * Each static inject method writes a single package-visible field, so a component can set them one
 * by one without building this injector. NotificationManager here is the class from this same
 * package, not the Android system service.
 */
package com.alvenor.livewallpaper.notification;

import com.alvenor.livewallpaper.network.NetworkManager;
import com.alvenor.livewallpaper.persistence.Preferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessagingService_MembersInjector implements MembersInjector<MessagingService> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public MessagingService_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<MessagingService> create(
      Provider<Preferences> preferencesProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new MessagingService_MembersInjector(preferencesProvider, networkManagerProvider, notificationManagerProvider);
  }

  @Override
  public void injectMembers(MessagingService instance) {
    // Providers are asked again on every injectMembers call, so injecting the same service twice
    // can replace its fields with different objects, depending on provider scoping.
    injectPreferences(instance, preferencesProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  public static void injectPreferences(MessagingService instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectNetworkManager(MessagingService instance,
      NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectNotificationManager(MessagingService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
