/*
 * Builds the feature's Dagger component from the app component, then uses it to inject this
 * injector and the feature. inject(app) must run first because it creates featureComponent and
 * fills both dispatching injectors. Calling injectFeature or either accessor before then hits an
 * uninitialized lateinit property.
 */
package com.mivania.tordetor.dagger

import androidx.annotation.Keep
import com.mivania.app.AndroidApp
import com.mivania.tordetor.TordeTorFeature
import dagger.android.DispatchingAndroidInjector
import app.factory.tordetor.TordeTorComponent as SnapSendComponent
import injection.FeatureInjector
import javax.inject.Inject
import app.navigation.Feature

@Keep
class TordeTorInjector : FeatureInjector {
    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Any>

    /**
     * Both fields have the same unqualified type, so Dagger fills them from one binding.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    private lateinit var featureComponent: SnapSendComponent

    override fun activityInjector(): DispatchingAndroidInjector<Any> = activityInjector

    override fun fragmentInjector(): DispatchingAndroidInjector<Any> = fragmentInjector

    override fun inject(app: AndroidApp) {
        featureComponent =
            DaggerTordeTorComponent.builder().appComponent(app.appComponent()).build()
        featureComponent.inject(this)
    }

    override fun injectFeature(feature: Feature) {
        // Any Feature other than TordeTorFeature fails this cast with ClassCastException.
        featureComponent.inject(feature as TordeTorFeature)
    }
}
