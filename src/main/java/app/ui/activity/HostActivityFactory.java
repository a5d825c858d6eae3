package app.ui.activity;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import xo.e;
import xo.h;

public final class HostActivityFactory implements e {

    public final Provider activityProvider;

    public HostActivityFactory(Provider activityProvider) {

        this.activityProvider = activityProvider;
    }

    /**
     * activityProvider must yield a Fragment despite its name; the cast fails if it is bound to
     * anything else.
     */
    @Override public Activity get() {

        return provideActivity((Fragment) activityProvider.get());
    }

    public static HostActivityFactory create(Provider activityProvider) {

        return new HostActivityFactory(activityProvider);
    }

    /**
     * Static so the same lookup works without building a factory.
     */
    public static Activity provideActivity(Fragment fragment) {

        return (Activity) h.f(HostActivityHelper.Companion.findActivity(fragment));
    }
}
