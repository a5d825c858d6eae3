package com.mivania.zennovia.di.feature;

import dagger.android.AndroidInjector;

/**
 * Not the AppComponent used by ZennoViaFeatureComponent, which imports the app.di2 type
 * instead.
 */
public interface AppComponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
