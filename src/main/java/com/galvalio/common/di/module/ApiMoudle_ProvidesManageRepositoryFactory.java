/*
 * Produces a ManageRepository by asking the ManageApi provider for an api and handing it to the
 * module's providesManageRepository method. The provider is read only inside get and never during
 * construction, so building the factory does not create an api. Each get call repeats the lookup
 * and the module call.
 */
package com.galvalio.common.di.module;

import com.galvalio.common.di.http.api.ManageApi;
import com.galvalio.common.di.http.repository.ManageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiMoudle_ProvidesManageRepositoryFactory implements Factory<ManageRepository> {
  private final ApiMoudle module;

  private final Provider<ManageApi> manageApiProvider;

  public ApiMoudle_ProvidesManageRepositoryFactory(ApiMoudle module, Provider<ManageApi> manageApiProvider) {
    this.module = module;
    this.manageApiProvider = manageApiProvider;
  }

  @Override
  public ManageRepository get() {
    return providesManageRepository(module, manageApiProvider.get());
  }

  public static ApiMoudle_ProvidesManageRepositoryFactory create(ApiMoudle module, Provider<ManageApi> manageApiProvider) {
    return new ApiMoudle_ProvidesManageRepositoryFactory(module, manageApiProvider);
  }

  /**
   * Static form for a caller that already holds the module and an api. If the module returns null,
   * this throws with the message below, so the failure surfaces here rather than as a later null
   * dereference on the repository.
   */
  public static ManageRepository providesManageRepository(ApiMoudle instance, ManageApi manageApi) {
    return Preconditions.checkNotNull(instance.providesManageRepository(manageApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
