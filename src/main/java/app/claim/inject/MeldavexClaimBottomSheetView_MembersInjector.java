/*
 * Static setters that write dependencies straight into MeldavexClaimBottomSheetView's fields,
 * which must be public because the view sits in another package. Each setter writes a different
 * field and stores its argument unchecked, null included, so they can run in any order and a
 * repeated call simply overwrites the earlier value.
 */
package app.claim.inject;

import com.mivania.meldavex.myactivity.MyActivityViewModel;
import com.mivania.meldavex.parkrunclaimbottomsheet.MeldavexClaimBottomSheetView;

import di.report.RewardsViewModel;

import dagger.MembersInjector;

/**
 * Field setters for MeldavexClaimBottomSheetView; parameter names differ from the fields they fill,
 * so follow the assignments.
 */
public abstract class MeldavexClaimBottomSheetView_MembersInjector implements MembersInjector<MeldavexClaimBottomSheetView> {
  public static void injectPresenter(MeldavexClaimBottomSheetView instance,
      AnalyticsTracker presenter) {
    instance.analytics = presenter;
  }

  public static void injectNavigator(MeldavexClaimBottomSheetView instance,
      ClaimBottomSheetHost navigator) {
    instance.claimHelper = navigator;
  }

  public static void injectMyActivity(MeldavexClaimBottomSheetView instance,
      MyActivityViewModel myActivity) {
    instance.sharedHomeViewModel = myActivity;
  }

  public static void injectTracker(MeldavexClaimBottomSheetView instance,
      RewardsViewModel tracker) {
    instance.sharedRewardsViewModel = tracker;
  }
}
