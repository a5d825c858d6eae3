/*
 * Obtains a Play ReviewManager for the provided Activity through ReviewFlow.createReviewManager,
 * calling it again on each get(); ReviewControllerFactory consumes this manager together with the
 * same kind of Activity.
 */
package app.review;

import android.app.Activity;

import com.google.android.play.core.review.ReviewManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewManagerFactory2 implements Factory<ReviewManager> {
  public final Provider<Activity> activityProvider;

  public ReviewManagerFactory2(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static ReviewManagerFactory2 create(Provider<Activity> activityProvider) {
    return new ReviewManagerFactory2(activityProvider);
  }

  public static ReviewManager provideReviewManager(Activity activity) {
    // A null manager is rejected with a NullPointerException by Dagger's not-null check.
    return Preconditions.checkNotNullFromProvides(ReviewFlow.Companion.createReviewManager(activity));
  }

  @Override
  public ReviewManager get() {
    return provideReviewManager(activityProvider.get());
  }
}
