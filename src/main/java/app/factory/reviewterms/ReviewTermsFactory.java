/*
 * Dagger factory for ReviewTermsViewModel, which takes no dependencies. The factory is one shared
 * instance held in InstanceHolder, while every get() still returns a new view model.
 */
package app.factory.reviewterms;

import com.mivania.positive_mind.features.review_terms.ReviewTermsViewModel;

import dagger.internal.Factory;

public final class ReviewTermsFactory implements Factory<ReviewTermsViewModel> {

    public abstract static class InstanceHolder {
        /**
         * The JVM creates this when InstanceHolder is first touched, which makes creation lazy and
         * thread-safe through class initialization.
         */
        public static final ReviewTermsFactory INSTANCE = new ReviewTermsFactory();

        public static ReviewTermsFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ReviewTermsFactory create() {
        return InstanceHolder.getInstance();
    }

    @Override
    public ReviewTermsViewModel get() {
        return newInstance();
    }

    public static ReviewTermsViewModel newInstance() {
        return new ReviewTermsViewModel();
    }
}
