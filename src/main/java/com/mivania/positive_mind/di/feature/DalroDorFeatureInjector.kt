/*
 * Wires the feature into dependency injection. inject builds the feature's Dagger component from
 * the app component, then injects this object so that both dispatching injectors get filled.
 * inject must run first: calling activityInjector, fragmentInjector or injectFeature earlier reads
 * an unset lateinit property and throws UninitializedPropertyAccessException.
 */
package com.mivania.positive_mind.di.feature

import androidx.annotation.Keep
import com.mivania.app.AndroidApp
import com.mivania.positive_mind.DalroDorFeatureImpl
import dagger.android.DispatchingAndroidInjector
import app.navigation.Feature
import injection.FeatureInjector
import javax.inject.Inject

@Keep
class DalroDorFeatureInjector : FeatureInjector {

    /**
     * Set only by inject and reused by injectFeature.
     */
    private lateinit var component: DalroDorFeatureComponent

    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun activityInjector() = activityInjector

    override fun fragmentInjector() = fragmentInjector

    override fun inject(app: AndroidApp) {
        component = FeatureComponents
            .builder()
            .dependencies(app.appComponent())
            .build()

        // Fills the two @Inject fields below; until this runs they are unset.
        component.injectFeatureInjector(this)
    }

    override fun injectFeature(feature: Feature) {
        // The cast throws ClassCastException for any Feature that is not DalroDorFeatureImpl.
        component.injectFeature(feature as DalroDorFeatureImpl)
    }
}
