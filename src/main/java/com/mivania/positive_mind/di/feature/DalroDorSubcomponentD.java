/*
 * Raw-typed AndroidInjector whose nested Builder serves as its AndroidInjector.Factory.
 */
package com.mivania.positive_mind.di.feature;

import dagger.android.AndroidInjector;

public interface DalroDorSubcomponentD extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {}
}
