/*
 * Builder takes an AppComponent through dependencies() before build(); the component injects
 * members into DalroDorFeatureInjector and DalroDorFeatureImpl instances.
 */
package com.mivania.positive_mind.di.feature;

import com.mivania.positive_mind.DalroDorFeatureImpl;

import app.di2.AppComponent;

public interface DalroDorFeatureComponent {
    interface Builder {
        Builder dependencies(AppComponent dependencies);

        DalroDorFeatureComponent build();
    }

    void injectFeatureInjector(DalroDorFeatureInjector injector);

    void injectFeature(DalroDorFeatureImpl feature);
}
