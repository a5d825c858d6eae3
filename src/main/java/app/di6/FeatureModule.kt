/*
 * Returns the injector passed in at construction, and a fixed resource id for a countries label.
 */
package app.di6

import app.resources2.IdRes2
import com.mivania.meldavex.dagger.MeldavexFeatureInjector

class FeatureModule(
    private val feature: MeldavexFeatureInjector,
) {
    fun provideFeature(): MeldavexFeatureInjector {
        return feature
    }

    fun getMelraBexCountriesLabel(): Int {
        return IdRes2.nominateherocountries
    }

}
