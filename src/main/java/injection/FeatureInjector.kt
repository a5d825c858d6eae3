package injection

import app.navigation.Feature
import com.mivania.app.AndroidApp
import dagger.android.DispatchingAndroidInjector

/**
 * Builds one feature's component against the app component and hands out its injectors.
 */
interface FeatureInjector {
    fun inject(app: AndroidApp)

    fun injectFeature(feature: Feature)

    fun activityInjector(): DispatchingAndroidInjector<*>

    fun fragmentInjector(): DispatchingAndroidInjector<*>
}
