/*
 * Returns a BaseUrlInterceptor from the module's providesBaseUrlInterceptor. get forwards to the
 * static helper, which turns a null result into an exception. Since the only input is the module,
 * every call simply asks that module again.
 */
package com.galvalio.common.di.module;

import com.galvalio.common.di.interceptor.BaseUrlInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvidesBaseUrlInterceptorFactory implements Factory<BaseUrlInterceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvidesBaseUrlInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public BaseUrlInterceptor get() {
    return providesBaseUrlInterceptor(module);
  }

  public static RetrofitModule_ProvidesBaseUrlInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvidesBaseUrlInterceptorFactory(module);
  }

  public static BaseUrlInterceptor providesBaseUrlInterceptor(RetrofitModule instance) {
    return Preconditions.checkNotNull(instance.providesBaseUrlInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
