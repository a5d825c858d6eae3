/*
 * Dagger injector for user management. inject builds a UserMgmtComponent from the app component
 * and fills this object's injector fields; only after that can the injectors be handed out or
 * features injected.
 */
package com.mivania.usermgmt.dagger

import androidx.annotation.Keep

import com.mivania.app.AndroidApp
import injection.FeatureInjector
import app.injection.UserMgmtInjection
import app.navigation.Feature
import com.mivania.usermgmt.UserMgmtFeatureImpl

import dagger.android.DispatchingAndroidInjector

import javax.inject.Inject

@Keep
class UserMgmtInjector : FeatureInjector {
    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    private lateinit var featureComponent: UserMgmtInjection

    override fun activityInjector(): DispatchingAndroidInjector<Any> = activityInjector

    override fun fragmentInjector(): DispatchingAndroidInjector<Any> = fragmentInjector

    override fun inject(app: AndroidApp) {
        featureComponent = UserMgmtComponent.builder()
            .dependencies(app.appComponent())
            .build()
        // Reading either injector before this line throws, because both are lateinit.
        featureComponent.injectMembers(this)
    }

    override fun injectFeature(feature: Feature) {
        // Throws ClassCastException for any other Feature type, and fails if inject has not run
        // yet.
        featureComponent.injectFeature(feature as UserMgmtFeatureImpl)
    }
}
