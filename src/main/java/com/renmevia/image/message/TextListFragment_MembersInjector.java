/*
 * Sets the package-private rep field of a TextListFragment to the Repository given by a Dagger
 * Provider.
 */
package com.renmevia.image.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextListFragment_MembersInjector implements MembersInjector<TextListFragment> {
  private final Provider<Repository> repProvider;

  public TextListFragment_MembersInjector(Provider<Repository> repProvider) {
    this.repProvider = repProvider;
  }

  public static MembersInjector<TextListFragment> create(Provider<Repository> repProvider) {
    return new TextListFragment_MembersInjector(repProvider);
  }

  @Override
  public void injectMembers(TextListFragment instance) {
    // The provider is asked once for each fragment instance that is injected.
    injectRep(instance, repProvider.get());
  }

  /**
   * A static setter for assigning rep without an injector.
   */
  public static void injectRep(TextListFragment instance, Repository rep) {
    instance.rep = rep;
  }
}
