/*
 * Dagger module that hands the graph the DataManager held by CommonApplication instead of building
 * a new one.
 */
package com.galvalio.common.di.module;

import com.galvalio.common.CommonApplication;
import com.galvalio.common.di.manager.DataManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class MyAppModule {

    /**
     * The application's shared DataManager.
     */
    @Singleton
    @Provides
    DataManager provideDataManager() {
        return CommonApplication.getDataManager();
    }
}
