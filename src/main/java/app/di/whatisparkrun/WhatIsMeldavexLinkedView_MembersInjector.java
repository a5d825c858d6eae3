/*
 * Sets the router of a WhatIsMeldavexLinkedView to the given WhatIsMeldavexBaseNavigator; the
 * linked view gets no analytics object here.
 */
package app.di.whatisparkrun;

import com.mivania.meldavex.whatisparkrun.WhatIsMeldavexLinkedView;

public abstract class WhatIsMeldavexLinkedView_MembersInjector implements dagger.MembersInjector {
  public static void injectPresenter(WhatIsMeldavexLinkedView instance,
      WhatIsMeldavexBaseNavigator presenter) {
    instance.router = presenter;
  }
}
