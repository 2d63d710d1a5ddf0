/*
 * Builds the OkHttpClient by pulling one interceptor from each of seven providers and passing them
 * to the module's providesOkHttpClient. The constructor and create take the providers in the same
 * order as that module method's parameters, which is not the order in which the module chains them
 * onto the client. get resolves all seven on every call before the module builds anything, so a
 * provider that throws stops the build. The static helper throws instead of returning a null
 * client.
 */
package com.galvalio.common.di.module;

import com.galvalio.common.di.interceptor.BaseUrlInterceptor;
import com.galvalio.common.di.interceptor.DataInterceptor;
import com.galvalio.common.di.interceptor.MoreBaseUrlInterceptor;
import com.galvalio.common.di.interceptor.ParamsLogInterceptor;
import com.galvalio.common.di.interceptor.SafeGuardedInterceptor;
import com.galvalio.common.di.interceptor.SignInterceptor;
import com.galvalio.common.di.interceptor.UnauthorizedInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RetrofitModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  /**
   * Each provider is read only inside get, so constructing the factory resolves no interceptor.
   */
  private final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  private final Provider<SignInterceptor> signInterceptorProvider;

  private final Provider<DataInterceptor> dataInterceptorProvider;

  private final Provider<SafeGuardedInterceptor> safeGuardedInterceptorProvider;

  private final Provider<UnauthorizedInterceptor> unauthorizedInterceptorProvider;

  private final Provider<MoreBaseUrlInterceptor> moreBaseUrlInterceptorProvider;

  private final Provider<ParamsLogInterceptor> paramsLogInterceptorProvider;

  /**
   * Parameters are positional in the order base URL, sign, data, safe guarded, unauthorized, more
   * base URL, params log. Because every type differs, a misplaced argument fails to compile.
   */
  public RetrofitModule_ProvidesOkHttpClientFactory(RetrofitModule module, Provider<BaseUrlInterceptor> baseUrlInterceptorProvider, Provider<SignInterceptor> signInterceptorProvider, Provider<DataInterceptor> dataInterceptorProvider, Provider<SafeGuardedInterceptor> safeGuardedInterceptorProvider, Provider<UnauthorizedInterceptor> unauthorizedInterceptorProvider, Provider<MoreBaseUrlInterceptor> moreBaseUrlInterceptorProvider, Provider<ParamsLogInterceptor> paramsLogInterceptorProvider) {
    this.module = module;
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.signInterceptorProvider = signInterceptorProvider;
    this.dataInterceptorProvider = dataInterceptorProvider;
    this.safeGuardedInterceptorProvider = safeGuardedInterceptorProvider;
    this.unauthorizedInterceptorProvider = unauthorizedInterceptorProvider;
    this.moreBaseUrlInterceptorProvider = moreBaseUrlInterceptorProvider;
    this.paramsLogInterceptorProvider = paramsLogInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments left to right, so the base URL provider is asked first and the
    // params log provider last. If those providers are scoped, the same instances come back each
    // time and only the client construction repeats.
    return providesOkHttpClient(module, baseUrlInterceptorProvider.get(), signInterceptorProvider.get(), dataInterceptorProvider.get(), safeGuardedInterceptorProvider.get(), unauthorizedInterceptorProvider.get(), moreBaseUrlInterceptorProvider.get(), paramsLogInterceptorProvider.get());
  }

  public static RetrofitModule_ProvidesOkHttpClientFactory create(RetrofitModule module, Provider<BaseUrlInterceptor> baseUrlInterceptorProvider, Provider<SignInterceptor> signInterceptorProvider, Provider<DataInterceptor> dataInterceptorProvider, Provider<SafeGuardedInterceptor> safeGuardedInterceptorProvider, Provider<UnauthorizedInterceptor> unauthorizedInterceptorProvider, Provider<MoreBaseUrlInterceptor> moreBaseUrlInterceptorProvider, Provider<ParamsLogInterceptor> paramsLogInterceptorProvider) {
    return new RetrofitModule_ProvidesOkHttpClientFactory(module, baseUrlInterceptorProvider, signInterceptorProvider, dataInterceptorProvider, safeGuardedInterceptorProvider, unauthorizedInterceptorProvider, moreBaseUrlInterceptorProvider, paramsLogInterceptorProvider);
  }

  /**
   * Static form for a caller that already holds all seven interceptors; it skips the providers but
   * still rejects a null client.
   */
  public static OkHttpClient providesOkHttpClient(RetrofitModule instance, BaseUrlInterceptor baseUrlInterceptor, SignInterceptor signInterceptor, DataInterceptor dataInterceptor, SafeGuardedInterceptor safeGuardedInterceptor, UnauthorizedInterceptor unauthorizedInterceptor, MoreBaseUrlInterceptor moreBaseUrlInterceptor, ParamsLogInterceptor paramsLogInterceptor) {
    return Preconditions.checkNotNull(instance.providesOkHttpClient(baseUrlInterceptor, signInterceptor, dataInterceptor, safeGuardedInterceptor, unauthorizedInterceptor, moreBaseUrlInterceptor, paramsLogInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
