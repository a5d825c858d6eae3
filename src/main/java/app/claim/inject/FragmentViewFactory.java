/*
 * Builds a ClaimBottomSheetHost around whatever Fragment the provider supplies, constructing a
 * fresh host on each get(); newView lets callers that already hold the fragment skip the provider.
 */
package app.claim.inject;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FragmentViewFactory implements Factory<ClaimBottomSheetHost> {
  public final Provider<Fragment> fragmentProvider;

  public FragmentViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static FragmentViewFactory create(Provider<Fragment> fragmentProvider) {
    return new FragmentViewFactory(fragmentProvider);
  }

  public static ClaimBottomSheetHost newView(Fragment fragment) {
    return new ClaimBottomSheetHost(fragment);
  }

  @Override
  public ClaimBottomSheetHost get() {
    return newView(fragmentProvider.get());
  }
}
