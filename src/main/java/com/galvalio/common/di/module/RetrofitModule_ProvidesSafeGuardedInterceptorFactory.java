/*
 * Gets a SafeGuardedInterceptor from the module's providesSafeGuardedInterceptor, routing through
 * a static helper that converts a null into a thrown exception. The module reference captured at
 * construction is the only input, so every get call repeats the module call without caching the
 * result.
 */
package com.galvalio.common.di.module;

import com.galvalio.common.di.interceptor.SafeGuardedInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvidesSafeGuardedInterceptorFactory implements Factory<SafeGuardedInterceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvidesSafeGuardedInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public SafeGuardedInterceptor get() {
    return providesSafeGuardedInterceptor(module);
  }

  public static RetrofitModule_ProvidesSafeGuardedInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvidesSafeGuardedInterceptorFactory(module);
  }

  public static SafeGuardedInterceptor providesSafeGuardedInterceptor(RetrofitModule instance) {
    return Preconditions.checkNotNull(instance.providesSafeGuardedInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
