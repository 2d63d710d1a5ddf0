/*
 * Dagger module that turns the Retrofit instance into the ManageApi proxy and wraps that proxy in
 * a ManageRepository, with one instance of each per component.
 */
package com.galvalio.common.di.module;

import com.galvalio.common.di.http.api.ManageApi;
import com.galvalio.common.di.http.repository.ManageRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class ApiMoudle {

    @Singleton
    @Provides
    ManageApi providesManageApi(Retrofit retrofit) {
        return retrofit.create(ManageApi.class);
    }

    @Singleton
    @Provides
    ManageRepository providesManageRepository(ManageApi manageApi) {
        return new ManageRepository(manageApi);
    }
}
