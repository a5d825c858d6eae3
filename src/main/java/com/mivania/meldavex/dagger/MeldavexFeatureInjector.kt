/*
 * Builds this feature's Dagger component from the app component and hands out the feature,
 * activity and fragment injectors. inject must run first: it assigns component and then fills the
 * @Inject fields. Every other method reads those lateinit properties, which throw
 * UninitializedPropertyAccessException if read before then.
 */
package com.mivania.meldavex.dagger

import android.content.Context
import androidx.annotation.Keep
import com.mivania.app.AndroidApp
import com.mivania.meldavex.MeldavexFeatureImpl
import dagger.android.DispatchingAndroidInjector
import app.di6.FeatureModule
import app.navigation.Feature
import injection.FeatureInjector
import javax.inject.Inject

@Keep
class MeldavexFeatureInjector : FeatureInjector {
    lateinit var component: MeldavexFeatureComponent

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun inject(app: AndroidApp) {
        component = DaggerMeldavexFeatureComponent.builder()
            .appComponent(app.appComponent())
            .featureModule(FeatureModule(this))
            .build()

        // This fills context and both injector fields, so without it the accessors below fail on
        // first use.
        component.injectFeatureInjector(this)
    }

    override fun injectFeature(feature: Feature) {
        // Any Feature that is not a MeldavexFeatureImpl throws ClassCastException here.
        component.injectFeature(feature as MeldavexFeatureImpl)
    }

    override fun activityInjector(): DispatchingAndroidInjector<Any> {
        return activityInjector
    }

    override fun fragmentInjector(): DispatchingAndroidInjector<Any> {
        return fragmentInjector
    }
}
