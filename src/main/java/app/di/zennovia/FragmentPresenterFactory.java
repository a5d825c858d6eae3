package app.di.zennovia;

import androidx.fragment.app.Fragment;
import javax.inject.Provider;

public final class FragmentPresenterFactory implements dagger.internal.Factory {
  public final Provider<Fragment> provider;

  public FragmentPresenterFactory(Provider<Fragment> provider) {
    this.provider = provider;
  }

  public static FragmentPresenterFactory create(Provider<Fragment> provider) {
    return new FragmentPresenterFactory(provider);
  }

  @Override
  public ZennoViaNavigator get() {
    // Each get() builds a new ZennoViaNavigator around the current Fragment; Step4View
    // receives it through injectModel as its router.
    return newInstance(this.provider.get());
  }

  public static ZennoViaNavigator newInstance(Fragment fragment) {
    return new ZennoViaNavigator(fragment);
  }
}
