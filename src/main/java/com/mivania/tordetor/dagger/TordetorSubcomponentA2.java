/*
 * Raw-typed AndroidInjector whose nested Builder serves as its AndroidInjector.Factory.
 */
package com.mivania.tordetor.dagger;

import dagger.android.AndroidInjector;

public interface TordetorSubcomponentA2 extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {}
}
