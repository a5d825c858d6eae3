/*
 * Fills a WhatIsMeldavexUnlinkedView's analytics with an AnalyticsTracker through injectPresenter
 * and its router with a WhatIsMeldavexNavigator through injectModel; the two assignments are
 * independent of each other.
 */
package app.di.whatisparkrun;

import com.mivania.meldavex.whatisparkrun.WhatIsMeldavexUnlinkedView;

public abstract class WhatIsMeldavexUnlinkedView_MembersInjector implements dagger.MembersInjector {
  public static void injectPresenter(WhatIsMeldavexUnlinkedView instance,
      AnalyticsTracker presenter) {
    instance.analytics = presenter;
  }

  public static void injectModel(WhatIsMeldavexUnlinkedView instance, WhatIsMeldavexNavigator model) {
    instance.router = model;
  }
}
