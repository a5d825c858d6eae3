/*
 * Injector contract for EligibilityLoadingView; the component's class map stores a provider of its
 * Builder factory type.
 */
package com.mivania.app.navigation.eligibilityloading.dagger.feature;

import dagger.android.AndroidInjector;

import app.di.providers.EligibilityLoadingView;

public interface EligibilityLoadingFeatureSubcomponent extends AndroidInjector<EligibilityLoadingView> {

    interface Builder extends AndroidInjector.Factory<EligibilityLoadingView> {

    }
}
