/*
 * Supplies an AnalyticsRepository for an SSDashboardView: get() resolves the view and an
 * AnalyticsManager, and newInstance hands both to DashboardViewFactory.Companion.createPresenter.
 * Unlike the plain constructor factories, this one takes its result from that helper, so whether
 * each call returns a new object is decided there.
 */
package app.tordetor.di;

import com.mivania.tordetor.subfeature.dashboard.SSDashboardView;

import analytics.AnalyticsManager;

import app.data.AnalyticsRepository;

public final class SSDashboardPresenterFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<SSDashboardView> viewProvider;

  public final javax.inject.Provider<AnalyticsManager> dependencyProvider;

  public SSDashboardPresenterFactory(javax.inject.Provider<SSDashboardView> viewProvider,
      javax.inject.Provider<AnalyticsManager> dependencyProvider) {
    this.viewProvider = viewProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static SSDashboardPresenterFactory create(
      javax.inject.Provider<SSDashboardView> viewProvider,
      javax.inject.Provider<AnalyticsManager> dependencyProvider) {
    return new SSDashboardPresenterFactory(viewProvider, dependencyProvider);
  }

  public static AnalyticsRepository newInstance(SSDashboardView view, AnalyticsManager dependency) {
    // If createPresenter returns null, checkNotNullFromProvides throws a NullPointerException, so
    // get() yields either a non-null repository or an exception.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DashboardViewFactory.Companion.createPresenter(view, dependency));
  }

  @Override
  public AnalyticsRepository get() {
    // The view is obtained before the AnalyticsManager, because arguments are evaluated left to
    // right.
    return newInstance(viewProvider.get(), dependencyProvider.get());
  }
}
