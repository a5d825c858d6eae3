/*
 * Supplies a NameValidator by passing a NameValidatorImpl to the AppModule's provideNameValidator
 * method; a null result throws NullPointerException.
 */
package app.di3;

import app.form.field.NameValidator;
import app.form.field.NameValidatorImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ContextBinder implements Factory<NameValidator> {

    public static NameValidator bindDetails(
            AppModule module,
            NameValidatorImpl nameValidator
    ) {
        return Preconditions.checkNotNullFromProvides(module.provideNameValidator(nameValidator));
    }
}
