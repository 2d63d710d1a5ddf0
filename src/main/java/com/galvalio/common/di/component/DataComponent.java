/*
 * Dagger singleton component built from the API and Retrofit modules; its one method fills the
 * injected fields of a DataManager.
 */
package com.galvalio.common.di.component;

import com.galvalio.common.di.manager.DataManager;
import com.galvalio.common.di.module.ApiMoudle;
import com.galvalio.common.di.module.RetrofitModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApiMoudle.class, RetrofitModule.class})
public interface DataComponent {

    void inject(DataManager dataManager);
}
