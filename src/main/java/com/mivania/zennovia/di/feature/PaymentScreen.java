/*
 * Dagger Android injector interface using raw types, with a nested factory Builder.
 */
package com.mivania.zennovia.di.feature;

import dagger.android.AndroidInjector;

public interface PaymentScreen extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {}
}
