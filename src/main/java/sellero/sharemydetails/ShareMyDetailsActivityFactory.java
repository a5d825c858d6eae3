package sellero.sharemydetails;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import xo.e;
import xo.h;

/**
 * Maps the Fragment from the provider to its activity; if the provider yields a non-Fragment,
 * get() fails with ClassCastException.
 */
public final class ShareMyDetailsActivityFactory implements e {
  public final Provider provider;

  public ShareMyDetailsActivityFactory(Provider provider) {
    this.provider = provider;
  }

  public static ShareMyDetailsActivityFactory create(Provider provider) {
    return new ShareMyDetailsActivityFactory(provider);
  }

  public static Activity provideActivity(Fragment fragment) {
    return (Activity) h.f(FragmentActivityHelper.Companion.provideActivity(fragment));
  }

  @Override
  public Activity get() {
    return provideActivity((Fragment) provider.get());
  }
}
