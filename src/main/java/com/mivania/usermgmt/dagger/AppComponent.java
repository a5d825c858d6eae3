/*
 * Dagger Android injector interface using raw types, with a nested factory Builder.
 */
package com.mivania.usermgmt.dagger;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {}
}
