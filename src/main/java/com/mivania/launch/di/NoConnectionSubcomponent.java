/*
 * Injector contract for NoConnectionView; the launch component's class map stores its Builder
 * factory type.
 */
package com.mivania.launch.di;

import com.mivania.launch.features.noConnection.NoConnectionView;

import dagger.android.AndroidInjector;

public interface NoConnectionSubcomponent extends AndroidInjector<NoConnectionView> {

    interface Builder extends AndroidInjector.Factory<NoConnectionView> {

    }
}
