/*
 * Assigns the ClaimConfirmationFragment to the view's public router field, unchecked and
 * overwriting any earlier value; ReviewPromptFactory builds that fragment object.
 */
package app.review;

import com.mivania.tordetor.subfeature.confirmation.ClaimConfirmationView;

import dagger.MembersInjector;

public abstract class ClaimConfirmationView_MembersInjector implements MembersInjector<ClaimConfirmationView> {
  public static void injectPresenter(ClaimConfirmationView instance, ClaimConfirmationFragment presenter) {
    instance.router = presenter;
  }
}
