package app.ui.fragment2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import xo.e;
import xo.h;

public final class ParentActivityFactory implements e {

    public final Provider fragmentProvider;

    public ParentActivityFactory(Provider fragmentProvider) {

        this.fragmentProvider = fragmentProvider;
    }

    /**
     * Read again on every call, so the activity tracks the fragment provided now.
     */
    @Override public Activity get() {

        return provideActivity((Fragment) fragmentProvider.get());
    }

    public static ParentActivityFactory create(Provider fragmentProvider) {

        return new ParentActivityFactory(fragmentProvider);
    }

    /**
     * The lookup goes through ParentActivityHelper, and the result is cast to Activity.
     */
    public static Activity provideActivity(Fragment fragment) {

        return (Activity) h.f(ParentActivityHelper.Companion.findActivity(fragment));
    }
}
