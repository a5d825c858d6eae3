/*
 * Wraps the Fragment from the stored provider in a new ShareMyDetailsFragmentHolder on each get()
 * call. newInstance builds the holder directly for callers that already hold a Fragment.
 */
package sellero.sharemydetails;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ShareMyDetailsPresenterFactory implements Factory {
  public final Provider provider;

  public ShareMyDetailsPresenterFactory(Provider provider) {
    this.provider = provider;
  }

  public static ShareMyDetailsPresenterFactory create(Provider provider) {
    return new ShareMyDetailsPresenterFactory(provider);
  }

  public static ShareMyDetailsFragmentHolder newInstance(Fragment fragment) {
    return new ShareMyDetailsFragmentHolder(fragment);
  }

  @Override
  public ShareMyDetailsFragmentHolder get() {
    return newInstance((Fragment) provider.get());
  }
}
