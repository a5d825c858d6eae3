/*
 * A dagger.android injector whose nested Builder is its injector factory.
 */
package com.mivania.meldavex.dagger;

import dagger.android.AndroidInjector;

public interface MeldavexSubcomponentA1 extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {}
}
