/*
 * Entry point of the dependency graph: each inject overload fills the @Inject fields of one
 * screen, adapter or the Repository with the singletons that DaggerModule supplies. Callers must
 * inject before reading those fields.
 */
package com.renmevia.image.message;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = DaggerModule.class)
public interface DaggerComponent {
    void inject(SavesFragment.ContentAdapter contentAdapter);

    void inject(ImageDetailActivity imageDetailActivity);

    void inject(TextDetailActivity textDetailActivity);

    void inject(SavesFragment savesFragment);

    void inject(ImagesGridFragment imagesGridFragment);

    void inject(MainActivity mainActivity);

    void inject(TextListFragment textListFragment);

    void inject(MainMenuFragment mainMenuFragment);

    void inject(Repository repository);
}
