/*
 * Gives a SavesFragment its Repository by assigning the package-private rep field from a Dagger
 * Provider, which the fragment requests in onCreate.
 */
package com.renmevia.image.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavesFragment_MembersInjector implements MembersInjector<SavesFragment> {
  private final Provider<Repository> repProvider;

  public SavesFragment_MembersInjector(Provider<Repository> repProvider) {
    this.repProvider = repProvider;
  }

  public static MembersInjector<SavesFragment> create(Provider<Repository> repProvider) {
    return new SavesFragment_MembersInjector(repProvider);
  }

  @Override
  public void injectMembers(SavesFragment instance) {
    injectRep(instance, repProvider.get());
  }

  /**
   * This is static, so the field can be set without an injector instance.
   */
  public static void injectRep(SavesFragment instance, Repository rep) {
    instance.rep = rep;
  }
}
