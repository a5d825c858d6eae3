package com.mivania.emergency.di.feature;

import app.di2.AppComponent;

/**
 * Feature graph of the emergency contacts screens; its external bindings are all read from the
 * supplied AppComponent.
 */
public interface EmergencyContactsComponent {
    void inject(EmergencyContactsInjector injector);

    void injectFeature(EmergencyContactsFeatureImpl feature);

    /**
     * appComponent must be called before build.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        EmergencyContactsComponent build();
    }
}
