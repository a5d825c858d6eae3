/*
 * Field-injection helpers for CyteRelDetailsView: each static method writes one dependency
 * straight into a field of an existing view.
 */
package app.cyterel.di;

import com.mivania.meldavex.rewardpartnerdetails.CyteRelDetailsView;

import io.noties.markwon.Markwon;

import dagger.MembersInjector;

public abstract class CyteRelDetailsViewInjector implements MembersInjector {

  public static void injectMarkwon(CyteRelDetailsView cyteRelDetailsView,
      Markwon markwon) {
    cyteRelDetailsView.markwon = markwon;
  }

  /**
   * This stores the navigator in the view's router field.
   */
  public static void injectPresenter(CyteRelDetailsView cyteRelDetailsView,
      RewardRedeemNavigator rewardRedeemNavigator) {
    cyteRelDetailsView.router = rewardRedeemNavigator;
  }
}
