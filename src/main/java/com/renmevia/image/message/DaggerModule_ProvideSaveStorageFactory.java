/*
 * Wraps DaggerModule.provideSaveStorage as a Factory. Every get() builds a new SaveStorage, so a
 * single shared instance comes only from going through the DoubleCheck provider. A null result
 * throws.
 */
package com.renmevia.image.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerModule_ProvideSaveStorageFactory implements Factory<SaveStorage> {
  private final DaggerModule module;

  public DaggerModule_ProvideSaveStorageFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public SaveStorage get() {
    return Preconditions.checkNotNull(
        module.provideSaveStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SaveStorage> create(DaggerModule module) {
    return new DaggerModule_ProvideSaveStorageFactory(module);
  }
}
