/*
 * Supplies a TextDetailActivity with its SaveStorage and Repository from two Dagger Providers,
 * setting the package-private fields mSaveStorage and rep.
 */
package com.renmevia.image.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextDetailActivity_MembersInjector implements MembersInjector<TextDetailActivity> {
  private final Provider<SaveStorage> mSaveStorageProvider;

  private final Provider<Repository> repProvider;

  public TextDetailActivity_MembersInjector(
      Provider<SaveStorage> mSaveStorageProvider,
      Provider<Repository> repProvider) {
    this.mSaveStorageProvider = mSaveStorageProvider;
    this.repProvider = repProvider;
  }

  public static MembersInjector<TextDetailActivity> create(
      Provider<SaveStorage> mSaveStorageProvider,
      Provider<Repository> repProvider) {
    return new TextDetailActivity_MembersInjector(mSaveStorageProvider, repProvider);
  }

  @Override
  public void injectMembers(TextDetailActivity instance) {
    // Each call asks both providers again. SaveStorage is set first, then Repository, and onCreate
    // uses both only after injection returns.
    injectMSaveStorage(instance, mSaveStorageProvider.get());
    injectRep(instance, repProvider.get());
  }

  /**
   * The static setters let each field be assigned on its own without an injector instance.
   */
  public static void injectMSaveStorage(
      TextDetailActivity instance, SaveStorage mSaveStorage) {
    instance.mSaveStorage = mSaveStorage;
  }

  public static void injectRep(TextDetailActivity instance, Repository rep) {
    instance.rep = rep;
  }
}
