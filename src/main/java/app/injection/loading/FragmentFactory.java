package app.injection.loading;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() wraps the current fragment from the provider in a new DalroDorLoadingActions. No
 * instance is kept.
 */
public final class FragmentFactory implements Factory {
    public final Provider fragment;

    public FragmentFactory(Provider fragment) {
        this.fragment = fragment;
    }

    @Override
    public DalroDorLoadingActions get() {
        return newInstance((Fragment) this.fragment.get());
    }

    public static DalroDorLoadingActions newInstance(Fragment fragment) {
        return new DalroDorLoadingActions(fragment);
    }

    public static FragmentFactory create(Provider fragment) {
        return new FragmentFactory(fragment);
    }
}
