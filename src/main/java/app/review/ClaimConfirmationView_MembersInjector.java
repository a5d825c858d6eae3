package app.review;

import com.mivania.tordetor.subfeature.confirmation.ClaimConfirmationView;

import uo.b_2;

public abstract class ClaimConfirmationView_MembersInjector implements b_2<ClaimConfirmationView> {
  /**
   * Stores the ClaimConfirmationFragment in the view's router field.
   */
  public static void injectPresenter(ClaimConfirmationView instance, ClaimConfirmationFragment presenter) {
    instance.router = presenter;
  }
}
