package com.mivania.launch.di;

import core.AppComponent;

/**
 * Launch graph: set the AppComponent on Builder before build(), then inject.
 */
public interface LaunchComponent {

    public interface Builder {
        Builder setAppComponent(AppComponent appComponent);
        LaunchComponent build();
    }

    void injectFeatureImpl(LaunchFeatureImpl featureImpl);
    void inject(LaunchFeatureInjector injector);
}
