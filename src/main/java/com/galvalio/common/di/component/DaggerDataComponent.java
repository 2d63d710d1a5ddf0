/*
 * Builds the network stack as a chain of providers. Seven interceptors feed an OkHttpClient, the
 * client and a Gson instance feed Retrofit, Retrofit yields ManageApi, and that yields
 * ManageRepository, which inject hands to a DataManager. Nothing is constructed when the component
 * is built: initialize only wires providers, and the first get() on the repository provider pulls
 * the whole chain into being. Callers obtain a component through builder(), set a RetrofitModule
 * and optionally an ApiMoudle, call build() and then inject.
 */
package com.galvalio.common.di.component;

import com.galvalio.common.di.http.api.ManageApi;
import com.galvalio.common.di.http.repository.ManageRepository;
import com.galvalio.common.di.interceptor.BaseUrlInterceptor;
import com.galvalio.common.di.interceptor.DataInterceptor;
import com.galvalio.common.di.interceptor.MoreBaseUrlInterceptor;
import com.galvalio.common.di.interceptor.ParamsLogInterceptor;
import com.galvalio.common.di.interceptor.SafeGuardedInterceptor;
import com.galvalio.common.di.interceptor.SignInterceptor;
import com.galvalio.common.di.interceptor.UnauthorizedInterceptor;
import com.galvalio.common.di.manager.DataManager;
import com.galvalio.common.di.manager.DataManager_MembersInjector;
import com.galvalio.common.di.module.ApiMoudle;
import com.galvalio.common.di.module.ApiMoudle_ProvidesManageApiFactory;
import com.galvalio.common.di.module.ApiMoudle_ProvidesManageRepositoryFactory;
import com.galvalio.common.di.module.RetrofitModule;
import com.galvalio.common.di.module.RetrofitModule_ProvidesBaseLogInterceptorFactory;
import com.galvalio.common.di.module.RetrofitModule_ProvidesBaseUrlInterceptorFactory;
import com.galvalio.common.di.module.RetrofitModule_ProvidesDataInterceptorFactory;
import com.galvalio.common.di.module.RetrofitModule_ProvidesGsonFactory;
import com.galvalio.common.di.module.RetrofitModule_ProvidesMoreBaseUrlInterceptorFactory;
import com.galvalio.common.di.module.RetrofitModule_ProvidesOkHttpClientFactory;
import com.galvalio.common.di.module.RetrofitModule_ProvidesRetrofitFactory;
import com.galvalio.common.di.module.RetrofitModule_ProvidesSafeGuardedInterceptorFactory;
import com.galvalio.common.di.module.RetrofitModule_ProvidesSignInterceptorFactory;
import com.galvalio.common.di.module.RetrofitModule_ProvidesUnauthorizedInterceptorFactory;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Written by hand in the form Dagger generates (the build runs no annotation processor) over the
 * checked-in factories. Every binding is @Singleton, so each provider is wrapped in DoubleCheck
 * and one component shares one client, Retrofit and repository.
 */
public final class DaggerDataComponent implements DataComponent {
  /**
   * Assigned once in initialize and never reassigned; each wraps one module factory.
   */
  private Provider<BaseUrlInterceptor> providesBaseUrlInterceptorProvider;

  private Provider<SignInterceptor> providesSignInterceptorProvider;

  private Provider<DataInterceptor> providesDataInterceptorProvider;

  private Provider<SafeGuardedInterceptor> providesSafeGuardedInterceptorProvider;

  private Provider<UnauthorizedInterceptor> providesUnauthorizedInterceptorProvider;

  private Provider<MoreBaseUrlInterceptor> providesMoreBaseUrlInterceptorProvider;

  private Provider<ParamsLogInterceptor> providesBaseLogInterceptorProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<Gson> providesGsonProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<ManageApi> providesManageApiProvider;

  private Provider<ManageRepository> providesManageRepositoryProvider;

  /**
   * Private, so only Builder.build creates a component, and initialize runs exactly once per
   * component.
   */
  private DaggerDataComponent(ApiMoudle apiMoudleParam, RetrofitModule retrofitModuleParam) {
    initialize(apiMoudleParam, retrofitModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApiMoudle apiMoudleParam, final RetrofitModule retrofitModuleParam) {
    // Order matters: each provider must be assigned before a later factory receives it, because
    // create gets the field's value at that moment; moving the OkHttpClient line above the
    // interceptor lines would hand it null providers.
    this.providesBaseUrlInterceptorProvider = DoubleCheck.provider(RetrofitModule_ProvidesBaseUrlInterceptorFactory.create(retrofitModuleParam));
    this.providesSignInterceptorProvider = DoubleCheck.provider(RetrofitModule_ProvidesSignInterceptorFactory.create(retrofitModuleParam));
    this.providesDataInterceptorProvider = DoubleCheck.provider(RetrofitModule_ProvidesDataInterceptorFactory.create(retrofitModuleParam));
    this.providesSafeGuardedInterceptorProvider = DoubleCheck.provider(RetrofitModule_ProvidesSafeGuardedInterceptorFactory.create(retrofitModuleParam));
    this.providesUnauthorizedInterceptorProvider = DoubleCheck.provider(RetrofitModule_ProvidesUnauthorizedInterceptorFactory.create(retrofitModuleParam));
    this.providesMoreBaseUrlInterceptorProvider = DoubleCheck.provider(RetrofitModule_ProvidesMoreBaseUrlInterceptorFactory.create(retrofitModuleParam));
    this.providesBaseLogInterceptorProvider = DoubleCheck.provider(RetrofitModule_ProvidesBaseLogInterceptorFactory.create(retrofitModuleParam));
    // Receives providers, not instances, so wiring this line creates no interceptor.
    this.providesOkHttpClientProvider = DoubleCheck.provider(RetrofitModule_ProvidesOkHttpClientFactory.create(retrofitModuleParam, providesBaseUrlInterceptorProvider, providesSignInterceptorProvider, providesDataInterceptorProvider, providesSafeGuardedInterceptorProvider, providesUnauthorizedInterceptorProvider, providesMoreBaseUrlInterceptorProvider, providesBaseLogInterceptorProvider));
    this.providesGsonProvider = DoubleCheck.provider(RetrofitModule_ProvidesGsonFactory.create(retrofitModuleParam));
    // Retrofit depends on both the client and Gson, so both providers must already be assigned
    // here.
    this.providesRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvidesRetrofitFactory.create(retrofitModuleParam, providesOkHttpClientProvider, providesGsonProvider));
    this.providesManageApiProvider = DoubleCheck.provider(ApiMoudle_ProvidesManageApiFactory.create(apiMoudleParam, providesRetrofitProvider));
    // Last in the chain: a get() here resolves ManageApi, then Retrofit, then the client, Gson and
    // the interceptors, each once per component.
    this.providesManageRepositoryProvider = DoubleCheck.provider(ApiMoudle_ProvidesManageRepositoryFactory.create(apiMoudleParam, providesManageApiProvider));
  }

  /**
   * Can be called for many DataManager instances; every call after the first reuses the repository
   * built by the first, and DoubleCheck locking keeps concurrent first calls from building two.
   */
  @Override
  public void inject(DataManager dataManager) {
    injectDataManager(dataManager);
  }

  private DataManager injectDataManager(DataManager instance) {
    // The first get() on this provider constructs the whole network stack, so the first injection
    // pays that cost and any exception from a factory surfaces here.
    DataManager_MembersInjector.injectRepository(instance, providesManageRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private ApiMoudle apiMoudle;

    private RetrofitModule retrofitModule;

    private Builder() {
    }

    public Builder apiMoudle(ApiMoudle apiMoudle) {
      // A null module throws NullPointerException at once rather than failing later in build.
      this.apiMoudle = Preconditions.checkNotNull(apiMoudle);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    /**
     * ApiMoudle has a no-arg constructor and is made when not given; RetrofitModule needs the
     * base URL and must be given.
     */
    public DataComponent build() {
      // A build() call without an ApiMoudle stores the default one on the builder, so later
      // build() calls from the same builder reuse that ApiMoudle instance.
      if (apiMoudle == null) {
        this.apiMoudle = new ApiMoudle();
      }
      // Throws IllegalStateException when retrofitModule() was never called, so no component can
      // exist without it.
      Preconditions.checkBuilderRequirement(retrofitModule, RetrofitModule.class);
      // Each build() returns a new component with its own set of DoubleCheck providers, so their
      // caching applies per component.
      return new DaggerDataComponent(apiMoudle, retrofitModule);
    }
  }
}
