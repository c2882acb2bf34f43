package com.renmevia.image.message;

import android.app.Application;

/**
 * Builds the Dagger component once, when the process starts. Every injected class reaches it
 * through getComponent().
 */
public class MyApplication extends Application {
    private DaggerComponent mComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mComponent = DaggerDaggerComponent.builder().daggerModule(new DaggerModule(this)).build();
    }

    public DaggerComponent getComponent() {
        return mComponent;
    }
}
