/*
 * Supplies a CachedVideoView with its OkHttpClient. injectMembers asks the provider for a client
 * on each call and hands it to the static injectOkHttpClient, which assigns the view's field and
 * can also be called directly with an existing client.
 */
package com.alvenor.livewallpaper.screen.common.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CachedVideoView_MembersInjector implements MembersInjector<CachedVideoView> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public CachedVideoView_MembersInjector(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<CachedVideoView> create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CachedVideoView_MembersInjector(okHttpClientProvider);
  }

  @Override
  public void injectMembers(CachedVideoView instance) {
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  public static void injectOkHttpClient(CachedVideoView instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
