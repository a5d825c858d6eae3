/*
 * Dagger members-injection helpers for ReviewTermsView: one sets its analytic field and the other
 * its router field. Each writes a separate field, so they can run in either order.
 */
package app.factory.reviewterms;

import com.mivania.positive_mind.features.review_terms.ReviewTermsView;

import dagger.MembersInjector;

public abstract class ReviewTermsViewInjector implements MembersInjector {
    public static void injectAnalytics(ReviewTermsView reviewTermsView, ValidationDialogAnalytics validationDialogAnalytics) {
        reviewTermsView.analytic = validationDialogAnalytics;
    }

    public static void injectRouter(ReviewTermsView reviewTermsView, ReviewTermsNavigator reviewTermsNavigator) {
        reviewTermsView.router = reviewTermsNavigator;
    }
}
