/*
 * Builder collects an AppComponent and a FeatureModule before build(); the built component injects
 * members into MeldavexFeatureInjector and MeldavexFeatureImpl instances.
 */
package com.mivania.meldavex.dagger;

import com.mivania.meldavex.MeldavexFeatureImpl;

import app.di2.AppComponent;
import app.di6.FeatureModule;

public interface MeldavexFeatureComponent {
    interface Builder {
        Builder appComponent(AppComponent appComponent);
        Builder featureModule(FeatureModule module);
        MeldavexFeatureComponent build();
    }

    void injectFeatureInjector(MeldavexFeatureInjector injector);
    void injectFeature(MeldavexFeatureImpl feature);
}
