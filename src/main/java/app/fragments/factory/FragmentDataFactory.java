/*
 * Supplies a new ContactUsLauncher on each get call, constructed around the Fragment that the held
 * provider returns.
 */
package app.fragments.factory;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FragmentDataFactory implements Factory<ContactUsLauncher> {

  public final Provider<Fragment> fragmentProvider;

  public FragmentDataFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ContactUsLauncher get() {
    return provideData(fragmentProvider.get());
  }

  public static FragmentDataFactory create(Provider<Fragment> fragmentProvider) {
    return new FragmentDataFactory(fragmentProvider);
  }

  /**
   * Unlike provideActivity, this returns its result without a null check, since the value comes
   * straight from a constructor and a constructor never yields null.
   */
  public static ContactUsLauncher provideData(Fragment fragment) {
    return new ContactUsLauncher(fragment);
  }
}
