/*
 * Writes the injected Repository into ImagesGridFragment's package-visible rep field.
 * DaggerDaggerComponent uses the static injectRep with its shared singleton, while injectMembers
 * reads from the provider given at construction.
 */
package com.renmevia.image.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagesGridFragment_MembersInjector
    implements MembersInjector<ImagesGridFragment> {
  private final Provider<Repository> repProvider;

  public ImagesGridFragment_MembersInjector(Provider<Repository> repProvider) {
    this.repProvider = repProvider;
  }

  public static MembersInjector<ImagesGridFragment> create(Provider<Repository> repProvider) {
    return new ImagesGridFragment_MembersInjector(repProvider);
  }

  @Override
  public void injectMembers(ImagesGridFragment instance) {
    injectRep(instance, repProvider.get());
  }

  public static void injectRep(ImagesGridFragment instance, Repository rep) {
    instance.rep = rep;
  }
}
