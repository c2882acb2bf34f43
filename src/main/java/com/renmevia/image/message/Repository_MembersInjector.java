/*
 * Sets the package-private multiCallbacks map of a Repository, which maps each GifDrawable to a
 * MultiCallback, using a value taken from a Dagger Provider.
 */
package com.renmevia.image.message;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.MultiCallback;

public final class Repository_MembersInjector implements MembersInjector<Repository> {
  private final Provider<HashMap<GifDrawable, MultiCallback>> multiCallbacksProvider;

  public Repository_MembersInjector(
      Provider<HashMap<GifDrawable, MultiCallback>> multiCallbacksProvider) {
    this.multiCallbacksProvider = multiCallbacksProvider;
  }

  public static MembersInjector<Repository> create(
      Provider<HashMap<GifDrawable, MultiCallback>> multiCallbacksProvider) {
    return new Repository_MembersInjector(multiCallbacksProvider);
  }

  @Override
  public void injectMembers(Repository instance) {
    // The provider is queried on every call, so whether repeated injections share one map depends
    // on how that provider is bound.
    injectMultiCallbacks(instance, multiCallbacksProvider.get());
  }

  public static void injectMultiCallbacks(
      Repository instance, HashMap<GifDrawable, MultiCallback> multiCallbacks) {
    // This is a plain field assignment, so calling it again replaces any map set earlier.
    instance.multiCallbacks = multiCallbacks;
  }
}
