package com.galvalio.common.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Gson that the converter factory uses. RetrofitModule.providesGson is
 * package-private, so the component reaches it through this factory.
 */
public final class RetrofitModule_ProvidesGsonFactory implements Factory<Gson> {
  private final RetrofitModule module;

  public RetrofitModule_ProvidesGsonFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return providesGson(module);
  }

  public static RetrofitModule_ProvidesGsonFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvidesGsonFactory(module);
  }

  public static Gson providesGson(RetrofitModule instance) {
    return Preconditions.checkNotNull(instance.providesGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
