/*
 * Use case that checks a possibly null string with NameValidator.
 */
package app.profile

import app.form.field.NameValidator
import app.usecase2.CoroutineUseCase
import app.common3.DispatcherProvider

class ValidationInteractor(val validator: NameValidator, dispatcherProvider: DispatcherProvider) : CoroutineUseCase<String?, Boolean>(dispatcherProvider.dispatcher()) {

    public override suspend fun doWork(params: String?): Boolean {
        return isValid(params)
    }

    suspend fun isValid(params: String?): Boolean {
        // orEmpty turns null into "", so the validator judges null exactly as an empty string.
        return validator.isValid(params.orEmpty())
    }
}
