/*
 * Builds the emergency contacts Dagger component on top of the app component and hands out its
 * activity and fragment injectors. inject must run first: it creates featureComponent and fills
 * both injected fields. Calling any other member before that throws
 * UninitializedPropertyAccessException.
 */
package com.mivania.emergency.di.feature

import androidx.annotation.Keep
import com.mivania.app.AndroidApp
import dagger.android.DispatchingAndroidInjector
import injection.FeatureInjector
import javax.inject.Inject
import app.navigation.Feature

@Keep
class EmergencyContactsInjector : FeatureInjector {

    private lateinit var featureComponent: EmergencyContactsComponent

    /**
     * Activity injector.
     */
    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Any>
    override fun activityInjector(): DispatchingAndroidInjector<Any> =
        activityInjector

    /**
     * Fragment injector.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    override fun fragmentInjector(): DispatchingAndroidInjector<Any> =
        fragmentInjector

    override fun inject(app: AndroidApp) {
        featureComponent = DaggerEmergencyContactsComponent.builder()
            .appComponent(app.appComponent())
            .build()
        featureComponent.inject(this)
    }

    override fun injectFeature(feature: Feature) {
        // The cast throws ClassCastException for any Feature other than
        // EmergencyContactsFeatureImpl.
        featureComponent.injectFeature(feature as EmergencyContactsFeatureImpl)
    }
}
