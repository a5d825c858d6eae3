/*
 * Creates a ClaimConfirmationFragment from the review launcher and the current Fragment, a fresh
 * object per get(). The launcher is the type ReviewControllerFactory produces, and
 * ClaimConfirmationView_MembersInjector stores the result as the view's router.
 */
package app.review;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import review.InAppReviewLauncher;

import dagger.internal.Factory;

public final class ReviewPromptFactory implements Factory<ClaimConfirmationFragment> {
  public final Provider<InAppReviewLauncher> reviewerProvider;

  public final Provider<Fragment> fragmentProvider;

  public ReviewPromptFactory(Provider<InAppReviewLauncher> reviewerProvider,
      Provider<Fragment> fragmentProvider) {
    this.reviewerProvider = reviewerProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static ReviewPromptFactory create(Provider<InAppReviewLauncher> reviewerProvider,
      Provider<Fragment> fragmentProvider) {
    return new ReviewPromptFactory(reviewerProvider, fragmentProvider);
  }

  public static ClaimConfirmationFragment providePrompt(InAppReviewLauncher reviewer,
      Fragment fragment) {
    return new ClaimConfirmationFragment(reviewer, fragment);
  }

  @Override
  public ClaimConfirmationFragment get() {
    // The reviewer is resolved before the fragment, following Java's left-to-right evaluation of
    // arguments.
    return providePrompt(reviewerProvider.get(), fragmentProvider.get());
  }
}
