/*
 * Dagger factory that supplies an Integer taken from FeatureModule.getMelraBexCountriesLabel,
 * reading the module again on every get().
 */
package app.di6;

import dagger.internal.Factory;

public final class ProvideIntegerFactory implements Factory<Integer> {
    public final FeatureModule module;

    public ProvideIntegerFactory(FeatureModule featureModule) {
        this.module = featureModule;
    }

    public static ProvideIntegerFactory create(FeatureModule featureModule) {
        return new ProvideIntegerFactory(featureModule);
    }

    /**
     * Returns a primitive int, so unlike the other factories shown it needs no null check; get()
     * boxes the result through Integer.valueOf.
     */
    public static int provideInstance(FeatureModule featureModule) {
        return featureModule.getMelraBexCountriesLabel();
    }

    @Override
    public Integer get() {
        return Integer.valueOf(provideInstance(this.module));
    }
}
