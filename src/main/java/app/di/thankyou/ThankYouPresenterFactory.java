/*
 * Dependency-free Dagger factory for ThankYouViewModel. A single shared factory instance lives in
 * the nested holder, but each get still constructs a new view model.
 */
package app.di.thankyou;

import com.mivania.positive_mind.features.thank_you.ThankYouViewModel;

public final class ThankYouPresenterFactory implements dagger.internal.Factory {

    public abstract static class ThankYouFactoryHolder {
        /**
         * Created when ThankYouFactoryHolder is first initialized, so createInstance always
         * returns this same object.
         */
        public static final ThankYouPresenterFactory INSTANCE = new ThankYouPresenterFactory();

        public static ThankYouPresenterFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ThankYouPresenterFactory createInstance() {
        return ThankYouFactoryHolder.getInstance();
    }

    public static ThankYouViewModel newInstance() {
        return new ThankYouViewModel();
    }

    @Override
    public ThankYouViewModel get() {
        return newInstance();
    }
}
