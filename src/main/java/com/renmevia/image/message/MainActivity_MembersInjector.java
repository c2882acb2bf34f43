/*
 * Dagger member injector for MainActivity. injectMembers takes a Repository from the provider on
 * each call and passes it to the static injectRep, which writes it straight into the activity's
 * rep field.
 */
package com.renmevia.image.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Repository> repProvider;

  public MainActivity_MembersInjector(Provider<Repository> repProvider) {
    this.repProvider = repProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<Repository> repProvider) {
    return new MainActivity_MembersInjector(repProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectRep(instance, repProvider.get());
  }

  public static void injectRep(MainActivity instance, Repository rep) {
    instance.rep = rep;
  }
}
