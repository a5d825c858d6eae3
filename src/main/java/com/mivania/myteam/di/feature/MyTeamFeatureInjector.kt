/*
 * Connects this feature to dependency injection. inject builds a Dagger component from the app's
 * component, then fills this object's injector fields, which the two getters return. injectFeature
 * reuses that stored component, so inject must run first.
 */
package com.mivania.myteam.di.feature

import androidx.annotation.Keep
import com.mivania.app.AndroidApp
import com.mivania.myteam.MyTeamFeatureImpl
import app.navigation.Feature
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import injection.FeatureInjector

@Keep
class MyTeamFeatureInjector : FeatureInjector {
	@Inject lateinit var activityInjector: DispatchingAndroidInjector<Any>
	@Inject lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
	private lateinit var component: MyTeamFeatureComponent

	override fun activityInjector(): DispatchingAndroidInjector<Any> = activityInjector

	override fun fragmentInjector(): DispatchingAndroidInjector<Any> = fragmentInjector

	override fun inject(app: AndroidApp) {
		component = DaggerMyTeamFeatureComponent.builder()
			.setAppComponent(app.appComponent())
			.build()
		component.injectInjector(this)
	}

	override fun injectFeature(feature: Feature) {
		// The cast throws ClassCastException for any Feature other than MyTeamFeatureImpl.
		component.injectImpl(feature as MyTeamFeatureImpl)
	}
}
