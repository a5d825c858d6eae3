/*
 * Per-LoginView injector; its factory creates one from the view instance to inject.
 */
package com.mivania.login.di.feature;

import com.mivania.login.features.login.LoginView;

import dagger.android.AndroidInjector;

public interface LoginSubcomponent extends AndroidInjector<LoginView> {
    interface Factory extends AndroidInjector.Factory<LoginView> {
    }
}
