/*
 * Holds static helpers that each write one injected value straight onto a
 * BaseComposeBottomSheetFragment field. The helpers do no checks, so whatever is passed in, null
 * included, ends up in the field.
 */
package common;

import app.common3.BaseComposeBottomSheetFragment;
import app.common3.ViewModelFactory;
import app.data.AnalyticsRepository;
import dagger.MembersInjector;

/**
 * Field writers for the members every BaseComposeBottomSheetFragment screen is injected with.
 */
public abstract class BaseComposeBottomSheetFragmentInjector_MembersInjector implements MembersInjector<BaseComposeBottomSheetFragment> {

  /**
   * Writes the screenAnalyticsRepository field.
   */
  public static void injectAnalyticsTracker(BaseComposeBottomSheetFragment instance,
      AnalyticsRepository screenAnalyticsRepository) {
    instance.screenAnalyticsRepository = screenAnalyticsRepository;
  }

  /**
   * Writes the fragment's factory field.
   */
  public static void injectViewModelFactory(BaseComposeBottomSheetFragment instance,
      ViewModelFactory factory) {
    instance.factory = factory;
  }
}
