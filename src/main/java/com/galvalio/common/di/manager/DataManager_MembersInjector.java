/*
 * Fills a DataManager's repository field from a provider. injectMembers asks the provider for one
 * value on each call and hands it to the static setter, which writes the field directly. Injecting
 * the same manager again replaces the earlier reference with whatever the provider returns then.
 */
package com.galvalio.common.di.manager;

import com.galvalio.common.di.http.repository.ManageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataManager_MembersInjector implements MembersInjector<DataManager> {
  private final Provider<ManageRepository> repositoryProvider;

  public DataManager_MembersInjector(Provider<ManageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DataManager> create(Provider<ManageRepository> repositoryProvider) {
    return new DataManager_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(DataManager instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(DataManager instance, ManageRepository repository) {
    instance.repository = repository;
  }
}
