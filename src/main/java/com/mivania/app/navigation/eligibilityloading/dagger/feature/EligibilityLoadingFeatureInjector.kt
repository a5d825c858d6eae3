/*
 * Builds this feature's Dagger component on top of the app component and exposes its activity and
 * fragment injectors. inject must run first, because featureComponent and both injector fields are
 * lateinit and are set only there. Calling the getters or injectFeature earlier throws.
 */
package com.mivania.app.navigation.eligibilityloading.dagger.feature

import androidx.annotation.Keep
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.eligibilityloading.EligibilityLoadingFeatureImpl
import dagger.android.DispatchingAndroidInjector
import app.navigation.Feature
import injection.FeatureInjector
import javax.inject.Inject

@Keep
class EligibilityLoadingFeatureInjector : FeatureInjector {
    @Inject lateinit var activityInjector: DispatchingAndroidInjector<Any>
    @Inject lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    private lateinit var featureComponent: EligibilityLoadingComponent

    override fun activityInjector(): DispatchingAndroidInjector<Any> = activityInjector

    override fun fragmentInjector(): DispatchingAndroidInjector<Any> = fragmentInjector

    override fun inject(app: AndroidApp) {
        featureComponent = DaggerEligibilityLoadingComponent.builder().setAppComponent(app.appComponent).build()
        featureComponent.inject(this)
    }

    /**
     * The cast throws ClassCastException for any Feature that is not
     * EligibilityLoadingFeatureImpl.
     */
    override fun injectFeature(feature: Feature) = featureComponent.injectFeatureImpl(feature as EligibilityLoadingFeatureImpl)
}
