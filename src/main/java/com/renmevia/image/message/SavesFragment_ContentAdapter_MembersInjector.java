/*
 * Supplies a SavesFragment.ContentAdapter with its SaveStorage. The adapter's constructor triggers
 * this through the app component and needs mSaveStorage set before it reads the saved list.
 */
package com.renmevia.image.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavesFragment_ContentAdapter_MembersInjector implements MembersInjector<SavesFragment.ContentAdapter> {
  private final Provider<SaveStorage> mSaveStorageProvider;

  public SavesFragment_ContentAdapter_MembersInjector(Provider<SaveStorage> mSaveStorageProvider) {
    this.mSaveStorageProvider = mSaveStorageProvider;
  }

  public static MembersInjector<SavesFragment.ContentAdapter> create(
      Provider<SaveStorage> mSaveStorageProvider) {
    return new SavesFragment_ContentAdapter_MembersInjector(mSaveStorageProvider);
  }

  @Override
  public void injectMembers(SavesFragment.ContentAdapter instance) {
    // The provider is asked once for each adapter that is injected.
    injectMSaveStorage(instance, mSaveStorageProvider.get());
  }

  public static void injectMSaveStorage(
      SavesFragment.ContentAdapter instance, SaveStorage mSaveStorage) {
    instance.mSaveStorage = mSaveStorage;
  }
}
