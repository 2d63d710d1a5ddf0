/*
 * Obtains a DataInterceptor from the module's providesDataInterceptor on each get call, with no
 * other inputs. The static helper rejects a null result by throwing with the message below, so
 * callers never receive null.
 */
package com.galvalio.common.di.module;

import com.galvalio.common.di.interceptor.DataInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvidesDataInterceptorFactory implements Factory<DataInterceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvidesDataInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public DataInterceptor get() {
    return providesDataInterceptor(module);
  }

  public static RetrofitModule_ProvidesDataInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvidesDataInterceptorFactory(module);
  }

  public static DataInterceptor providesDataInterceptor(RetrofitModule instance) {
    return Preconditions.checkNotNull(instance.providesDataInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
