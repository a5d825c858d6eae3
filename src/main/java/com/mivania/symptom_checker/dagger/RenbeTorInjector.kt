/*
 * Builds the feature's Dagger component from the app component and uses it to fill this injector
 * and RenbeTorFeature instances. inject must run before injectFeature, because featureComponent is
 * lateinit and is set only there. The two dispatching injectors it receives are handed out
 * unchanged through the accessor methods.
 */
package com.mivania.symptom_checker.dagger

import androidx.annotation.Keep
import app.renbetor.di.RenbeTorComponent
import app.navigation.Feature
import com.mivania.app.AndroidApp
import com.mivania.symptom_checker.RenbeTorFeature
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import injection.FeatureInjector

@Keep
class RenbeTorInjector : FeatureInjector {

    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    private lateinit var featureComponent: RenbeTorComponent

    override fun inject(app: AndroidApp) {
        // Each call builds a new component and replaces the previous one.
        featureComponent = DaggerRenbeTorComponent
            .builder()
            .appComponent(app.appComponent)
            .build()
        featureComponent.injectInjector(this)
    }

    override fun injectFeature(feature: Feature) {
        // Any Feature that is not a RenbeTorFeature makes this cast throw
        // ClassCastException.
        featureComponent.injectFeature(feature as RenbeTorFeature)
    }

    override fun activityInjector(): DispatchingAndroidInjector<Any> = activityInjector

    override fun fragmentInjector(): DispatchingAndroidInjector<Any> = fragmentInjector
}
