/*
 * Builds the login Dagger component from the app's component and uses it to fill this object's
 * activity and fragment injectors and the login feature. inject(app) must run first, because
 * injectFeature and both injector getters read lateinit fields that it sets.
 */
package com.mivania.login.di.feature

import android.app.Activity
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.mivania.app.AndroidApp
import com.mivania.login.LoginFeatureImpl
import dagger.android.DispatchingAndroidInjector
import injection.FeatureInjector
import javax.inject.Inject
import app.navigation.Feature

@Keep
class LoginFeatureInjector : FeatureInjector {

    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    private lateinit var component: LoginFeatureComponent

    override fun activityInjector(): DispatchingAndroidInjector<Activity> {
        return activityInjector
    }

    override fun fragmentInjector(): DispatchingAndroidInjector<Fragment> {
        return fragmentInjector
    }

    override fun inject(app: AndroidApp) {
        component = DaggerLoginComponent.builder()
            .setAppComponent(app.appComponent())
            .build()
        component.injectFeature(this)
    }

    override fun injectFeature(feature: Feature) {
        // The cast is unchecked: any Feature other than LoginFeatureImpl throws
        // ClassCastException.
        component.inject(feature as LoginFeatureImpl)
    }
}
