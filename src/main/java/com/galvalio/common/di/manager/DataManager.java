/*
 * Builds a dependency graph from two modules, one carrying the base URL passed in, and uses it to
 * fill the public repository field during construction, so a manager is usable as soon as its
 * constructor returns.
 */
package com.galvalio.common.di.manager;

import com.galvalio.common.di.component.DaggerDataComponent;
import com.galvalio.common.di.http.repository.ManageRepository;
import com.galvalio.common.di.module.ApiMoudle;
import com.galvalio.common.di.module.RetrofitModule;

import javax.inject.Inject;

public class DataManager {

    @Inject
    public ManageRepository repository;

    public DataManager(String baseUrl) {
        DaggerDataComponent
                .builder()
                .apiMoudle(new ApiMoudle())
                .retrofitModule(new RetrofitModule(baseUrl))
                .build()
                .inject(this);
    }

}
