/*
 * Contract that DaggerEligibilityLoadingComponent implements: a Builder that requires the parent
 * AppComponent, plus two injection entry points for the feature's objects.
 */
package com.mivania.app.navigation.eligibilityloading.dagger.feature;

import app.di2.AppComponent;

import com.mivania.app.navigation.eligibilityloading.EligibilityLoadingFeatureImpl;

public interface EligibilityLoadingComponent {

    interface Builder {

        Builder setAppComponent(AppComponent appComponent);

        EligibilityLoadingComponent build();
    }

    void injectFeatureImpl(EligibilityLoadingFeatureImpl featureImpl);

    void inject(EligibilityLoadingFeatureInjector featureInjector);
}
