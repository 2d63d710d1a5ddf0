/*
 * Provides a SignInterceptor by calling the module's providesSignInterceptor on each get. The
 * static helper throws with the message below if the module returns null, so consumers never see a
 * missing interceptor.
 */
package com.galvalio.common.di.module;

import com.galvalio.common.di.interceptor.SignInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvidesSignInterceptorFactory implements Factory<SignInterceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvidesSignInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public SignInterceptor get() {
    return providesSignInterceptor(module);
  }

  public static RetrofitModule_ProvidesSignInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvidesSignInterceptorFactory(module);
  }

  public static SignInterceptor providesSignInterceptor(RetrofitModule instance) {
    return Preconditions.checkNotNull(instance.providesSignInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
