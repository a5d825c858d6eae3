/*
 * Looks up the current person and decides whether a one-time password can be sent. If no mobile
 * number is on file, it returns MobileNumberNotExist and triggers nothing. Otherwise it formats
 * the number, triggers the password for the person's id and returns TriggerOneTimePassword with
 * the formatted number and the name fields. Only a failed person lookup is turned into a domain
 * exception; a failure in the trigger call propagates unchanged.
 */
package app.dashboard.di

import app.person2.GetPersonInteractor
import app.support.PhoneNumberFormatter
import com.mivania.usermgmt.domain.exceptions.OneTimePasswordGetPersonException
import person.result.PersonLookupResult
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.invokeNoParams
import app.common3.DispatcherProvider

class OneTimePasswordMessageUseCase(
    private val personInteractor: GetPersonInteractor,
    private val phoneFormatInteractor: PhoneNumberFormatter,
    private val triggerOtpInteractor: TriggerOneTimePasswordUseCase,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, PersonLookupResult>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): PersonLookupResult {

        // Any failure from the lookup is replaced by OneTimePasswordGetPersonException, so callers
        // see one exception type for this step.
        val person = runCatching {
            personInteractor.invokeNoParams(false)
        }.getOrElse {
            throw OneTimePasswordGetPersonException()
        }

        return if (person.mobile.isNullOrEmpty()) PersonLookupResult.MobileNumberNotExist(
            person.personId,
            person.firstName,
            person.lastName
        )
        else {
            // A formatting failure does not abort the flow; it yields null here and an empty
            // string below.
            val formattedNumberInfo = runCatching {
                phoneFormatInteractor.invoke(
                    PhoneNumberFormatter.PhoneNumberInput.InternationalPhone(person.mobile ?: ""),
                    false
                )
            }.getOrNull()

            val formattedPhoneNumber = formattedNumberInfo ?: ""
            // The password is triggered even if formatting failed, so the result can carry an
            // empty number while a code was still sent.
            triggerOtpInteractor.invoke(person.personId, false)

            PersonLookupResult.TriggerOneTimePassword(
                personId = person.personId,
                formattedNumber = formattedPhoneNumber.toString(),
                firstName = person.firstName,
                lastName = person.lastName
            )
        }
    }

}
