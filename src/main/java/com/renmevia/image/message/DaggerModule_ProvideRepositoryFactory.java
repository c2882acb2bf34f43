package com.renmevia.image.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds a new Repository. The component's DoubleCheck wrapper is what makes it a
 * singleton.
 */
public final class DaggerModule_ProvideRepositoryFactory implements Factory<Repository> {
  private final DaggerModule module;

  public DaggerModule_ProvideRepositoryFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public Repository get() {
    return Preconditions.checkNotNull(
        module.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository> create(DaggerModule module) {
    return new DaggerModule_ProvideRepositoryFactory(module);
  }
}
