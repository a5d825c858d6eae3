/*
 * Holds static helpers that each write one injected value straight onto a BaseComposeFragment
 * field. The class is abstract and is used only through these helpers. There are no checks, so any
 * value passed in, null included, is stored as given.
 */
package common;

import app.common3.BaseComposeFragment;
import app.common3.ViewModelFactory;
import app.data.AnalyticsRepository;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Field writers for the members every BaseComposeFragment screen is injected with.
 */
public abstract class BaseFragmentMembers implements MembersInjector<BaseComposeFragment> {

  /**
   * Stores the injector in the fragmentInjector field.
   */
  public static void injectAndroidInjector(BaseComposeFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  /**
   * Writes the screenAnalyticsRepository field.
   */
  public static void injectActivityEventTracker(BaseComposeFragment instance,
      AnalyticsRepository screenAnalyticsRepository) {
    instance.screenAnalyticsRepository = screenAnalyticsRepository;
  }

  /**
   * Writes the fragment's factory field.
   */
  public static void injectViewModelFactory(BaseComposeFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
