/*
 * Injector contract for LaunchErrorView; the launch component's class map stores its Builder
 * factory type.
 */
package com.mivania.launch.di;

import com.mivania.launch.features.launchError.LaunchErrorView;

import dagger.android.AndroidInjector;

public interface LaunchErrorSubcomponent extends AndroidInjector<LaunchErrorView> {

    interface Builder extends AndroidInjector.Factory<LaunchErrorView> {

    }
}
