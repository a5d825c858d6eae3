/*
 * Contract for the login feature graph: a builder that needs an AppComponent before build, and two
 * injection entry points.
 */
package com.mivania.login.di.feature;

import app.di2.AppComponent;
import com.mivania.login.LoginFeatureImpl;

public interface LoginFeatureComponent {
    void injectFeature(LoginFeatureInjector injector);
    void inject(LoginFeatureImpl impl);

    interface LoginFeatureComponentBuilder {

        LoginFeatureComponentBuilder setAppComponent(AppComponent component);

        LoginFeatureComponent build();
    }

}
