/*
 * Fetches the current person and returns a new PersonResponseModel that is identical except that
 * the mobile number is run through the international phone formatter. The use case runs on the
 * provided dispatcher and ignores its params.
 */
package dalrodor

import dagger.Reusable
import app.common3.DispatcherProvider
import javax.inject.Inject
import app.person2.GetPersonInteractor
import app.person3.PersonResponseModel
import app.support.PhoneNumberFormatter
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.invoke

@Reusable
class FormattedPersonUseCase @Inject constructor(
    private val getPersonInteractor: GetPersonInteractor,
    private val formatPhoneNumberInteractor: PhoneNumberFormatter,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, PersonResponseModel>(dispatcherProvider.dispatcher()) {

    /**
     * This is the CoroutineUseCase entry point, and it forwards to fetchFormattedPerson.
     */
    override suspend fun execute(params: UseCaseParams): PersonResponseModel = fetchFormattedPerson(params)

    suspend fun fetchFormattedPerson(params: UseCaseParams): PersonResponseModel {
        val fetchedPerson = getPersonInteractor()

        // A null mobile skips the formatter and yields "". The formatter's result is turned into a
        // string with toString, and a null result also falls back to "".
        val formattedPhoneNumber = (fetchedPerson.mobile?.run {
            formatPhoneNumberInteractor(PhoneNumberFormatter.PhoneNumberInput.InternationalPhone(this))
        } ?: "").toString()

        // The arguments are positional, so their order must match PersonResponseModel's
        // constructor, with the formatted number in the fifth place where mobile would go.
        return PersonResponseModel(
            fetchedPerson.personId,
            fetchedPerson.firstName,
            fetchedPerson.lastName,
            fetchedPerson.email,
            formattedPhoneNumber,
            fetchedPerson.age,
            fetchedPerson.dateOfBirth,
            fetchedPerson.gender,
            fetchedPerson.address,
            fetchedPerson.offProductServices,
            fetchedPerson.hasEmployeeExtras
        )
    }
}
