/*
 * Declares the dagger.android injector for EligibilityLoadingActivity; the component's activity
 * map hands out providers of its nested Builder factory type.
 */
package com.mivania.app.navigation.eligibilityloading.dagger.feature;

import com.mivania.app.navigation.eligibilityloading.EligibilityLoadingActivity;

import dagger.android.AndroidInjector;

public interface EligibilityLoadingActivitySubcomponent extends AndroidInjector<EligibilityLoadingActivity> {

    interface Builder extends AndroidInjector.Factory<EligibilityLoadingActivity> {

    }

}
