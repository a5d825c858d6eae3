/*
 * Injector contract for LaunchView; the component maps LaunchView.class to its Builder.
 */
package com.mivania.launch.di;

import com.mivania.launch.features.launch.LaunchView;

import dagger.android.AndroidInjector;

public interface LaunchViewSubcomponent extends AndroidInjector<LaunchView> {

    interface Builder extends AndroidInjector.Factory<LaunchView> {

    }
}
