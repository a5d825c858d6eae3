/*
 * Provides OpeningHoursCalculator instances that need no dependencies. create() always returns the
 * one factory held in ProviderHolder, yet each get() or provideValidator call still builds a new
 * calculator.
 */
package eldador.compose;

public final class NumberValidatorFactory implements dagger.internal.Factory {

    public static NumberValidatorFactory create() {
        return ProviderHolder.getInstance();
    }

    public static OpeningHoursCalculator provideValidator() {
        return new OpeningHoursCalculator();
    }

    @Override
    public OpeningHoursCalculator get() {
        return provideValidator();
    }

    public abstract static class ProviderHolder {
        public static final NumberValidatorFactory INSTANCE = new NumberValidatorFactory();

        public static NumberValidatorFactory getInstance() {
            return INSTANCE;
        }
    }
}
