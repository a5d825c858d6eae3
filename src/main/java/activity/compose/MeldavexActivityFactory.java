/*
 * Dagger factory that supplies an Activity: get() takes the MeldavexHomeView from hostProvider and
 * passes it to provideActivity, which looks the activity up through FragmentActivityHelper.
 */
package activity.compose;

import android.app.Activity;

import com.mivania.meldavex.myactivity.MeldavexHomeView;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A creation functor.
 */
public final class MeldavexActivityFactory implements Factory {
    public static MeldavexActivityFactory create(Provider<MeldavexHomeView> hostProvider) {
        return new MeldavexActivityFactory(hostProvider);
    }

    /**
     * If activityOf returns null, checkNotNullFromProvides throws NullPointerException, so callers
     * never receive a null Activity.
     */
    public static Activity provideActivity(MeldavexHomeView meldavexHomeView) {
        // The activity comes from activityOf and passes through
        // Preconditions.checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(FragmentActivityHelper.Companion.activityOf(meldavexHomeView));
    }

    private final Provider hostProvider;

    /**
     * Constructs a new instance.
     */
    public MeldavexActivityFactory(Provider hostProvider) {
        this.hostProvider = hostProvider;
    }

    @Override
    public Activity get() {
        // The cast requires hostProvider to yield a MeldavexHomeView.
        return provideActivity((MeldavexHomeView) this.hostProvider.get());
    }
}
