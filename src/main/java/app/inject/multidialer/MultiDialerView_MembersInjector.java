/*
 * Sets MultiDialerView's public router field to the given presenter, storing it unchecked and
 * replacing any earlier value.
 */
package app.inject.multidialer;

import com.mivania.app.features.multidialer.MultiDialerView;

import dagger.MembersInjector;

public abstract class MultiDialerView_MembersInjector implements MembersInjector<MultiDialerView> {
  public static void injectMultiDialer(MultiDialerView instance,
      DialerFragmentPresenter multiDialer) {
    instance.router = multiDialer;
  }
}
