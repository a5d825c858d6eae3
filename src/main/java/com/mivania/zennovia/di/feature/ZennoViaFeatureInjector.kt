/*
 * Sets up dependency injection for this feature: inject builds the feature's Dagger component from
 * the app-wide component and fills the two injector fields, which the accessors hand out. inject
 * must run first, because the accessors read lateinit fields and injectFeature uses component, and
 * reading any of them earlier throws UninitializedPropertyAccessException.
 */
package com.mivania.zennovia.di.feature

import androidx.annotation.Keep
import app.navigation.Feature
import com.mivania.app.AndroidApp
import com.mivania.zennovia.ZennoViaFeatureImpl
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import injection.FeatureInjector

@Keep()
@Suppress("unused")
class ZennoViaFeatureInjector : FeatureInjector {

    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    private lateinit var component: ZennoViaFeatureComponent

    override fun inject(app: AndroidApp) {
        // Each call builds a fresh component and replaces the previous one.
        component = DaggerZennoViaFeatureComponent.builder().appComponent(app.appComponent()).build()

        component.injectFeature(this)
    }

    override fun activityInjector(): DispatchingAndroidInjector<Any> {
        return activityInjector
    }

    override fun fragmentInjector(): DispatchingAndroidInjector<Any> {
        return fragmentInjector
    }

    override fun injectFeature(feature: Feature) {
        // Throws ClassCastException for any Feature other than ZennoViaFeatureImpl.
        component.injectImpl(feature as ZennoViaFeatureImpl)
    }
}
