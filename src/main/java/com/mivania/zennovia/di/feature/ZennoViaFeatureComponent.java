/*
 * Injects the feature injector and the feature implementation. Its Builder takes the app.di2
 * AppComponent, and build then creates the component.
 */
package com.mivania.zennovia.di.feature;

import app.di2.AppComponent;

import com.mivania.zennovia.ZennoViaFeatureImpl;

public interface ZennoViaFeatureComponent {

    void injectFeature(ZennoViaFeatureInjector featureInjector);

    void injectImpl(ZennoViaFeatureImpl zennoViaFeature);

    interface Builder {
        Builder appComponent(AppComponent appcomponent);
        ZennoViaFeatureComponent build();
    }
}
