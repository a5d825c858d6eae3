/*
 * Dagger factory that returns the result of FeatureModule.provideFeature after a non-null check;
 * get() forwards the module stored at construction to the static provideInstance.
 */
package app.di6;

import com.mivania.meldavex.dagger.MeldavexFeatureInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies MeldavexFeatureInjector from FeatureModule alone, with no other dependencies.
 */
public final class ProvideMeldavexInjectorFactory implements Factory<MeldavexFeatureInjector> {
    public final FeatureModule module;

    public ProvideMeldavexInjectorFactory(FeatureModule featureModule) {
        this.module = featureModule;
    }

    public static ProvideMeldavexInjectorFactory create(FeatureModule featureModule) {
        return new ProvideMeldavexInjectorFactory(featureModule);
    }

    public static MeldavexFeatureInjector provideInstance(FeatureModule featureModule) {
        // Throws if provideFeature returns null rather than passing null on to the caller.
        return Preconditions.checkNotNullFromProvides(featureModule.provideFeature());
    }

    @Override
    public MeldavexFeatureInjector get() {
        // This factory keeps no cached instance, so each call runs provideFeature again.
        return provideInstance(this.module);
    }
}
