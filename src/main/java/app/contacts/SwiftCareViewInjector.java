/*
 * Static member-injection helpers for SwiftCareView. A FragmentHost goes into router and a
 * SwiftCareAnalyticsTracker goes into analytics, whatever the parameter names say.
 */
package app.contacts;

import com.mivania.emergency.subfeature.swiftcare.SwiftCareView;

import dagger.MembersInjector;

public abstract class SwiftCareViewInjector implements MembersInjector {

  public static void injectRepository(SwiftCareView instance, FragmentHost repository) {
    instance.router = repository;
  }

  public static void injectPresenter(SwiftCareView instance, SwiftCareAnalyticsTracker presenter) {
    instance.analytics = presenter;
  }
}
