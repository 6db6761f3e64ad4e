/*
 * Supplies a CachedExoPlayerView with its OkHttpClient. injectMembers asks the provider for a
 * client on each call and passes it to injectOkHttpClient, a static setter that writes the view's
 * field and can be called directly with a client already at hand.
 */
package com.alvenor.livewallpaper.screen.common.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CachedExoPlayerView_MembersInjector implements MembersInjector<CachedExoPlayerView> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public CachedExoPlayerView_MembersInjector(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<CachedExoPlayerView> create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CachedExoPlayerView_MembersInjector(okHttpClientProvider);
  }

  @Override
  public void injectMembers(CachedExoPlayerView instance) {
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  public static void injectOkHttpClient(CachedExoPlayerView instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
