/*
 * Produces an UnauthorizedInterceptor by delegating to the module's
 * providesUnauthorizedInterceptor through a static helper that refuses null results by throwing.
 * No providers are involved, so the module instance kept since construction fully determines what
 * get returns on each call.
 */
package com.galvalio.common.di.module;

import com.galvalio.common.di.interceptor.UnauthorizedInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvidesUnauthorizedInterceptorFactory implements Factory<UnauthorizedInterceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvidesUnauthorizedInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public UnauthorizedInterceptor get() {
    return providesUnauthorizedInterceptor(module);
  }

  public static RetrofitModule_ProvidesUnauthorizedInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvidesUnauthorizedInterceptorFactory(module);
  }

  public static UnauthorizedInterceptor providesUnauthorizedInterceptor(RetrofitModule instance) {
    return Preconditions.checkNotNull(instance.providesUnauthorizedInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
