/*
 * Implements DaggerComponent by building one provider per DaggerModule method and passing the
 * provided values to the per-class member injectors. Every provider is wrapped in DoubleCheck, so
 * within one component each module method runs at most once. All injected classes therefore share
 * the same SaveStorage, Repository and GIF callback map. Construction goes only through Builder,
 * which refuses to build without a module.
 */
package com.renmevia.image.message;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.HashMap;

import javax.inject.Provider;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.MultiCallback;

public final class DaggerDaggerComponent implements DaggerComponent {
  /**
   * Caches one SaveStorage, created on the first get() and returned on every later call.
   */
  private Provider<SaveStorage> provideSaveStorageProvider;

  private Provider<Repository> provideRepositoryProvider;

  private Provider<HashMap<GifDrawable, MultiCallback>> provideMultiCallbackProvider;

  private DaggerDaggerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory is created from the module alone, so the three assignments are independent of
   * each other. DoubleCheck makes each factory keep its first result.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideSaveStorageProvider =
        DoubleCheck.provider(DaggerModule_ProvideSaveStorageFactory.create(builder.daggerModule));

    this.provideRepositoryProvider =
        DoubleCheck.provider(DaggerModule_ProvideRepositoryFactory.create(builder.daggerModule));

    this.provideMultiCallbackProvider =
        DoubleCheck.provider(DaggerModule_ProvideMultiCallbackFactory.create(builder.daggerModule));
  }

  /**
   * Each public inject overload delegates to a private method that sets that class's fields from
   * the cached providers.
   */
  @Override
  public void inject(SavesFragment.ContentAdapter contentAdapter) {
    injectContentAdapter(contentAdapter);
  }

  @Override
  public void inject(ImageDetailActivity imageDetailActivity) {
    injectImageDetailActivity(imageDetailActivity);
  }

  @Override
  public void inject(TextDetailActivity textDetailActivity) {
    injectTextDetailActivity(textDetailActivity);
  }

  @Override
  public void inject(SavesFragment savesFragment) {
    injectSavesFragment(savesFragment);
  }

  @Override
  public void inject(ImagesGridFragment imagesGridFragment) {
    injectImagesGridFragment(imagesGridFragment);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(TextListFragment textListFragment) {
    injectTextListFragment(textListFragment);
  }

  @Override
  public void inject(MainMenuFragment mainMenuFragment) {
    injectMainMenuFragment(mainMenuFragment);
  }

  @Override
  public void inject(Repository repository) {
    injectRepository(repository);
  }

  /**
   * Hands the adapter the shared SaveStorage, so it sees the same saved-item store as the detail
   * activities.
   */
  private SavesFragment.ContentAdapter injectContentAdapter(SavesFragment.ContentAdapter instance) {
    SavesFragment_ContentAdapter_MembersInjector.injectMSaveStorage(
        instance, provideSaveStorageProvider.get());
    return instance;
  }

  /**
   * Sets both fields; the two provider lookups are independent, so their order has no effect.
   */
  private ImageDetailActivity injectImageDetailActivity(ImageDetailActivity instance) {
    ImageDetailActivity_MembersInjector.injectMSaveStorage(
        instance, provideSaveStorageProvider.get());
    ImageDetailActivity_MembersInjector.injectRep(instance, provideRepositoryProvider.get());
    return instance;
  }

  private TextDetailActivity injectTextDetailActivity(TextDetailActivity instance) {
    TextDetailActivity_MembersInjector.injectMSaveStorage(
        instance, provideSaveStorageProvider.get());
    TextDetailActivity_MembersInjector.injectRep(instance, provideRepositoryProvider.get());
    return instance;
  }

  /**
   * The fragments and MainActivity receive only the shared Repository.
   */
  private SavesFragment injectSavesFragment(SavesFragment instance) {
    SavesFragment_MembersInjector.injectRep(instance, provideRepositoryProvider.get());
    return instance;
  }

  private ImagesGridFragment injectImagesGridFragment(ImagesGridFragment instance) {
    ImagesGridFragment_MembersInjector.injectRep(instance, provideRepositoryProvider.get());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectRep(instance, provideRepositoryProvider.get());
    return instance;
  }

  private TextListFragment injectTextListFragment(TextListFragment instance) {
    TextListFragment_MembersInjector.injectRep(instance, provideRepositoryProvider.get());
    return instance;
  }

  private MainMenuFragment injectMainMenuFragment(MainMenuFragment instance) {
    MainMenuFragment_MembersInjector.injectRep(instance, provideRepositoryProvider.get());
    return instance;
  }

  /**
   * The Repository is the only target that receives the shared GifDrawable-to-MultiCallback map.
   */
  private Repository injectRepository(Repository instance) {
    Repository_MembersInjector.injectMultiCallbacks(
        instance, provideMultiCallbackProvider.get());
    return instance;
  }

  /**
   * Collects the single required module; build() throws IllegalStateException if daggerModule(...)
   * was never called.
   */
  public static final class Builder {
    private DaggerModule daggerModule;

    private Builder() {}

    public DaggerComponent build() {
      if (daggerModule == null) {
        throw new IllegalStateException(
            DaggerModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerDaggerComponent(this);
    }

    /**
     * Rejects null immediately through checkNotNull, so a null module fails here rather than at
     * build().
     */
    public Builder daggerModule(DaggerModule daggerModule) {
      this.daggerModule = Preconditions.checkNotNull(daggerModule);
      return this;
    }
  }
}
