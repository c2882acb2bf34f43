/*
 * Adapts DaggerModule.provideMultiCallback to Dagger's Factory interface. Each get() calls the
 * module again and so returns a new map; sharing comes only from the DoubleCheck wrapper in
 * DaggerDaggerComponent. A null return throws NullPointerException with the given message.
 */
package com.renmevia.image.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.MultiCallback;

public final class DaggerModule_ProvideMultiCallbackFactory
    implements Factory<HashMap<GifDrawable, MultiCallback>> {
  private final DaggerModule module;

  public DaggerModule_ProvideMultiCallbackFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public HashMap<GifDrawable, MultiCallback> get() {
    return Preconditions.checkNotNull(
        module.provideMultiCallback(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HashMap<GifDrawable, MultiCallback>> create(DaggerModule module) {
    return new DaggerModule_ProvideMultiCallbackFactory(module);
  }
}
