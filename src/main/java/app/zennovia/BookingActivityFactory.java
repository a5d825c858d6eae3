package app.zennovia;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import xo.e;
import xo.h;

/**
 * Each get() takes the current Fragment from the provider and resolves its Activity through
 * FragmentActivities. The result is not stored.
 */
public final class BookingActivityFactory implements e<Activity> {
    public final Provider<Fragment> provider;

    public BookingActivityFactory(Provider<Fragment> fragmentProvider) {
        this.provider = fragmentProvider;
    }

    public static BookingActivityFactory create(Provider<Fragment> fragmentProvider) {
        return new BookingActivityFactory(fragmentProvider);
    }

    public static Activity provideActivity(Fragment fragment) {
        return h.f(FragmentActivities.Companion.provideActivity(fragment));
    }

    @Override
    public Activity get() {
        return provideActivity(provider.get());
    }
}
