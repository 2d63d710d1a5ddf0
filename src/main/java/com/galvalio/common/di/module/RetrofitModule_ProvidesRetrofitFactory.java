/*
 * Creates the Retrofit by drawing an OkHttpClient and a Gson from their providers and passing both
 * to the module's providesRetrofit, which also applies the module's base URL. get asks for the
 * client before the Gson, so a failure while building the client surfaces first. The static helper
 * throws on a null Retrofit.
 */
package com.galvalio.common.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitModule_ProvidesRetrofitFactory(RetrofitModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return providesRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static RetrofitModule_ProvidesRetrofitFactory create(RetrofitModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new RetrofitModule_ProvidesRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  /**
   * Static entry for a caller that already holds a client and a Gson; the module still supplies
   * the base URL.
   */
  public static Retrofit providesRetrofit(RetrofitModule instance, OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNull(instance.providesRetrofit(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
