package app.contacts;

import com.mivania.emergency.subfeature.swiftcare.SwiftCareView;

import injection.FieldInjector;

public abstract class SwiftCareViewInjector implements FieldInjector {

  /**
   * Writes a FragmentHost into the view's repository field.
   */
  public static void injectRepository(SwiftCareView instance, FragmentHost repository) {
    instance.repository = repository;
  }

  /**
   * Stores the argument in the field named tracker.
   */
  public static void injectPresenter(SwiftCareView instance, SwiftCareAnalyticsTracker presenter) {
    instance.tracker = presenter;
  }
}
