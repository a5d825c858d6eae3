/*
 * Builds a WhStepNavigator bound to a Fragment for injection. Each get() call pulls the current
 * Fragment from the provider and constructs a new navigator, so this factory never hands out the
 * same instance twice.
 */
package app.booking;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

public final class BookingFragmentFactory implements dagger.internal.Factory {
    public final Provider fragmentProvider;

    public BookingFragmentFactory(Provider provider) {
        this.fragmentProvider = provider;
    }

    public static BookingFragmentFactory create(Provider provider) {
        return new BookingFragmentFactory(provider);
    }

    public static WhStepNavigator provideComponent(Fragment fragment) {
        return new WhStepNavigator(fragment);
    }

    @Override
    public WhStepNavigator get() {
        return provideComponent((Fragment) fragmentProvider.get());
    }
}
