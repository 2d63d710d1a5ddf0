/*
 * Yields a DataManager by calling the module's provideDataManager, which takes no inputs. get
 * delegates to the static helper, which throws instead of returning null. Whether repeated calls
 * share one manager depends on the module method and on any provider wrapping this factory.
 */
package com.galvalio.common.di.module;

import com.galvalio.common.di.manager.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final MyAppModule module;

  public MyAppModule_ProvideDataManagerFactory(MyAppModule module) {
    this.module = module;
  }

  @Override
  public DataManager get() {
    return provideDataManager(module);
  }

  public static MyAppModule_ProvideDataManagerFactory create(MyAppModule module) {
    return new MyAppModule_ProvideDataManagerFactory(module);
  }

  public static DataManager provideDataManager(MyAppModule instance) {
    return Preconditions.checkNotNull(instance.provideDataManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
