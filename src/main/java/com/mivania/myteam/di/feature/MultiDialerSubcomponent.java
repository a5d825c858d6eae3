/*
 * Injector for MultiDialerView; the feature component's class map returns its Factory when
 * dispatching.
 */
package com.mivania.myteam.di.feature;

import com.mivania.app.features.multidialer.MultiDialerView;

import dagger.android.AndroidInjector;

public interface MultiDialerSubcomponent extends AndroidInjector<MultiDialerView> {

    interface MultiDialerSubcomponentBuilder extends AndroidInjector.Factory<MultiDialerView> {
    }

}
