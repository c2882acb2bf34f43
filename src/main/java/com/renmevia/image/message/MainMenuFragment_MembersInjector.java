/*
 * Dagger member injector for MainMenuFragment. Each injectMembers call gets a Repository from the
 * provider and hands it to the static injectRep, which assigns it directly to the fragment's rep
 * field.
 */
package com.renmevia.image.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMenuFragment_MembersInjector implements MembersInjector<MainMenuFragment> {
  private final Provider<Repository> repProvider;

  public MainMenuFragment_MembersInjector(Provider<Repository> repProvider) {
    this.repProvider = repProvider;
  }

  public static MembersInjector<MainMenuFragment> create(Provider<Repository> repProvider) {
    return new MainMenuFragment_MembersInjector(repProvider);
  }

  @Override
  public void injectMembers(MainMenuFragment instance) {
    injectRep(instance, repProvider.get());
  }

  public static void injectRep(MainMenuFragment instance, Repository rep) {
    instance.rep = rep;
  }
}
