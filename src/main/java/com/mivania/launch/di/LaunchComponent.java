/*
 * Contract that DaggerLaunchComponent implements: a Builder that requires the parent AppComponent,
 * plus two injection entry points.
 */
package com.mivania.launch.di;

import app.di2.AppComponent;

public interface LaunchComponent {

    public interface Builder {
        Builder setAppComponent(AppComponent appComponent);
        LaunchComponent build();
    }

    void injectFeatureImpl(LaunchFeatureImpl featureImpl);
    void inject(LaunchFeatureInjector injector);
}
