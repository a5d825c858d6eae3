/*
 * Assembles the InAppReviewLauncher from an Activity and a Play ReviewManager through
 * ReviewFlow.createReviewFlowManager. get() resolves the activity before the manager, following
 * Java's left-to-right argument order, and calls ReviewFlow again on each get().
 */
package app.review;

import android.app.Activity;

import com.google.android.play.core.review.ReviewManager;

import javax.inject.Provider;

import review.InAppReviewLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewControllerFactory implements Factory<InAppReviewLauncher> {
  public final Provider<Activity> activityProvider;

  public final Provider<ReviewManager> reviewManagerProvider;

  public ReviewControllerFactory(Provider<Activity> activityProvider,
      Provider<ReviewManager> reviewManagerProvider) {
    this.activityProvider = activityProvider;
    this.reviewManagerProvider = reviewManagerProvider;
  }

  public static ReviewControllerFactory create(Provider<Activity> activityProvider,
      Provider<ReviewManager> reviewManagerProvider) {
    return new ReviewControllerFactory(activityProvider, reviewManagerProvider);
  }

  public static InAppReviewLauncher provideReviewer(Activity activity, ReviewManager reviewManager
      ) {
    // The launcher cannot come back null: Dagger's check throws a NullPointerException if
    // createReviewFlowManager returns null.
    return Preconditions.checkNotNullFromProvides(ReviewFlow.Companion.createReviewFlowManager(activity, reviewManager));
  }

  @Override
  public InAppReviewLauncher get() {
    return provideReviewer(activityProvider.get(), reviewManagerProvider.get());
  }
}
