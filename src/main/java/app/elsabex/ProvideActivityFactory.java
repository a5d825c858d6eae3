/*
 * A Dagger factory that turns a fragment into its Activity by delegating to the module companion.
 * The static provide lets generated code skip the Provider.
 */
package app.elsabex;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

/**
 * Resolves the Activity from the fragment through ElsaBexModule.Companion.
 * fragmentProvider is read again on each get().
 */
public final class ProvideActivityFactory implements dagger.internal.Factory {
  public final Provider fragmentProvider;

  public ProvideActivityFactory(Provider fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static ProvideActivityFactory create(Provider fragmentProvider) {
    return new ProvideActivityFactory(fragmentProvider);
  }

  public static Activity provide(Fragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if getActivity returns null, so get()
    // never returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ElsaBexModule.Companion.getActivity(fragment));
  }

  @Override
  public Activity get() {
    // The raw Provider result is cast to Fragment, and a value of another type throws
    // ClassCastException here.
    return provide((Fragment) fragmentProvider.get());
  }
}
