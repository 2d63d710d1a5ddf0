/*
 * Supplies a ManageApi by pulling a Retrofit from its provider and passing it to the module's
 * providesManageApi method. get repeats this on every call, so any reuse of the api depends on the
 * module method and on whatever provider wraps this factory. The static helper throws with the
 * message below instead of returning a null api.
 */
package com.galvalio.common.di.module;

import com.galvalio.common.di.http.api.ManageApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiMoudle_ProvidesManageApiFactory implements Factory<ManageApi> {
  private final ApiMoudle module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiMoudle_ProvidesManageApiFactory(ApiMoudle module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ManageApi get() {
    return providesManageApi(module, retrofitProvider.get());
  }

  public static ApiMoudle_ProvidesManageApiFactory create(ApiMoudle module, Provider<Retrofit> retrofitProvider) {
    return new ApiMoudle_ProvidesManageApiFactory(module, retrofitProvider);
  }

  /**
   * Static entry for a caller that already holds the module and a Retrofit; it bypasses the
   * provider but keeps the null check.
   */
  public static ManageApi providesManageApi(ApiMoudle instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesManageApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
