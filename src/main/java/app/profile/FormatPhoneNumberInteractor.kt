/*
 * Use case that passes a phone number string to PhoneNumberService.validatePhoneNumber and returns
 * that Boolean; no formatted number is produced.
 */
package app.profile

import app.usecase2.CoroutineUseCase
import app.phone.PhoneNumberService
import app.common3.DispatcherProvider

class FormatPhoneNumberInteractor(private val phoneNumberService: PhoneNumberService, dispatcherProvider: DispatcherProvider) : CoroutineUseCase<String, Boolean>(dispatcherProvider.dispatcher()) {

    public override suspend fun doWork(params: String): Boolean {
        return formatPhoneNumber(params)
    }

    suspend fun formatPhoneNumber(params: String): Boolean {
        return phoneNumberService.validatePhoneNumber(params)
    }
}
