/*
 * Supplies a MoreBaseUrlInterceptor by invoking the module's providesMoreBaseUrlInterceptor
 * through a static helper that throws on null. With no providers to resolve, the module reference
 * held since construction is the only input, and each get call invokes the module method again.
 */
package com.galvalio.common.di.module;

import com.galvalio.common.di.interceptor.MoreBaseUrlInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvidesMoreBaseUrlInterceptorFactory implements Factory<MoreBaseUrlInterceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvidesMoreBaseUrlInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public MoreBaseUrlInterceptor get() {
    return providesMoreBaseUrlInterceptor(module);
  }

  public static RetrofitModule_ProvidesMoreBaseUrlInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvidesMoreBaseUrlInterceptorFactory(module);
  }

  public static MoreBaseUrlInterceptor providesMoreBaseUrlInterceptor(RetrofitModule instance) {
    return Preconditions.checkNotNull(instance.providesMoreBaseUrlInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
