/*
 * Supplies the app-wide singletons. SaveStorage and Repository are built from the Application
 * passed to the constructor, and Repository also gets its AssetManager. A new empty HashMap serves
 * as the shared GifDrawable-to-MultiCallback registry. DaggerDaggerComponent's DoubleCheck
 * providers call each method once.
 */
package com.renmevia.image.message;

import android.app.Application;

import dagger.Provides;

import java.util.HashMap;

import javax.inject.Singleton;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.MultiCallback;

@dagger.Module
public class DaggerModule {

    /**
     * The Application kept for building the storage and repository objects.
     */
    private final Application mApplication;

    public DaggerModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    public SaveStorage provideSaveStorage() {
        return new SaveStorage(mApplication);
    }

    @Provides
    @Singleton
    public Repository provideRepository() {
        return new Repository(mApplication, mApplication.getAssets());
    }

    @Provides
    @Singleton
    public HashMap<GifDrawable, MultiCallback> provideMultiCallback() {
        return new HashMap<>();
    }
}
