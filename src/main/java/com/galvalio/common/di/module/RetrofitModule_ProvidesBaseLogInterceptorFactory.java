/*
 * Hands out a ParamsLogInterceptor by calling the module's providesBaseLogInterceptor method
 * through the static helper, which throws rather than pass on a null. The factory takes no
 * providers, so get depends only on the module instance captured at construction.
 */
package com.galvalio.common.di.module;

import com.galvalio.common.di.interceptor.ParamsLogInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvidesBaseLogInterceptorFactory implements Factory<ParamsLogInterceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvidesBaseLogInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public ParamsLogInterceptor get() {
    return providesBaseLogInterceptor(module);
  }

  public static RetrofitModule_ProvidesBaseLogInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvidesBaseLogInterceptorFactory(module);
  }

  public static ParamsLogInterceptor providesBaseLogInterceptor(RetrofitModule instance) {
    return Preconditions.checkNotNull(instance.providesBaseLogInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
