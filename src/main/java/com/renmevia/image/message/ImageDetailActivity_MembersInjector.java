/*
 * Sets ImageDetailActivity's two @Inject fields by direct assignment, which needs those fields to
 * be visible in this package. DaggerDaggerComponent calls the static inject methods with values
 * from its cached providers. injectMembers instead pulls from the providers given at construction,
 * storage first and then repository.
 */
package com.renmevia.image.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageDetailActivity_MembersInjector
    implements MembersInjector<ImageDetailActivity> {
  private final Provider<SaveStorage> mSaveStorageProvider;

  private final Provider<Repository> repProvider;

  public ImageDetailActivity_MembersInjector(
      Provider<SaveStorage> mSaveStorageProvider, Provider<Repository> repProvider) {
    this.mSaveStorageProvider = mSaveStorageProvider;
    this.repProvider = repProvider;
  }

  public static MembersInjector<ImageDetailActivity> create(
      Provider<SaveStorage> mSaveStorageProvider, Provider<Repository> repProvider) {
    return new ImageDetailActivity_MembersInjector(mSaveStorageProvider, repProvider);
  }

  @Override
  public void injectMembers(ImageDetailActivity instance) {
    injectMSaveStorage(instance, mSaveStorageProvider.get());
    injectRep(instance, repProvider.get());
  }

  public static void injectMSaveStorage(ImageDetailActivity instance, SaveStorage mSaveStorage) {
    instance.mSaveStorage = mSaveStorage;
  }

  public static void injectRep(ImageDetailActivity instance, Repository rep) {
    instance.rep = rep;
  }
}
