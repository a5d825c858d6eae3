/*
 * Builds the launch Dagger component from the app's component, then uses it to fill this object's
 * two injector fields and to inject the launch feature implementation.
 */
package com.mivania.launch.di

import androidx.annotation.Keep
import com.mivania.app.AndroidApp
import dagger.android.DispatchingAndroidInjector
import injection.FeatureInjector
import javax.inject.Inject
import app.navigation.Feature

@Keep
class LaunchFeatureInjector : FeatureInjector {
    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    private lateinit var component: LaunchComponent

    override fun activityInjector(): DispatchingAndroidInjector<Any> = activityInjector

    override fun fragmentInjector(): DispatchingAndroidInjector<Any> = fragmentInjector

    override fun inject(app: AndroidApp) {
        // Must run before injectFeature or either accessor; until then the component and both
        // injector fields are unset and reading them throws.
        component = DaggerLaunchComponent.builder().setAppComponent(app.appComponent()).build()
        component.inject(this)
    }

    override fun injectFeature(feature: Feature) {
        // Any Feature other than LaunchFeatureImpl fails this cast with ClassCastException.
        component.injectFeatureImpl(feature as LaunchFeatureImpl)
    }
}
