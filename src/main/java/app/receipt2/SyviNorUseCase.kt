/*
 * Gathers what a receipt details model needs: the persons to choose from, the treatment list, the
 * image bytes and, for an existing receipt, the stored receipt itself. Persons come from the
 * linked persons interactor, or from the single-person interactor if that call throws. An index of
 * -1 means a new receipt built around the supplied image path. Any other index loads that receipt
 * and uses its stored image path.
 */
package app.receipt2

import app.claim.PartnerSchemeUseCase
import app.common3.DispatcherProvider
import app.person2.GetPersonInteractor
import app.person2.GetPersonsInteractor
import app.person3.Gender
import app.person3.PersonFilter
import app.person3.PersonModel
import app.person3.PersonResponseModel
import app.receipt3.GetDataForReceiptDetailsInteractorParams
import app.receipt3.PersonResult
import app.receipt3.ReceiptDetailsModel
import app.syvinor.SyviNorRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.invoke

class SyviNorUseCase(
    private val syviNorRepository: SyviNorRepository,
    private val loadReceiptImage64Interactor: LoadReceiptImage64Interactor,
    private val getLinkedPersonsInteractor: GetPersonsInteractor,
    private val getPersonInteractor: GetPersonInteractor,
    private val getTreatmentsInteractor: PartnerSchemeUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<GetDataForReceiptDetailsInteractorParams, ReceiptDetailsModel?>(
    dispatcherProvider.dispatcher()
) {

    override suspend fun execute(params: GetDataForReceiptDetailsInteractorParams): ReceiptDetailsModel? {
        return submitReceipt(params)
    }

    private suspend fun submitReceipt(params: GetDataForReceiptDetailsInteractorParams): ReceiptDetailsModel? {
        // Falls back to the single person when the linked persons cannot be loaded
        val mainPersonResult: PersonResult = kotlin.runCatching {
            val filter = PersonFilter.SyviNor
            val persons = getLinkedPersonsInteractor(filter)
            PersonResult.Multiple(persons)
        }.getOrElse {
            val person = getPersonInteractor()
            val model = toPersonModel(person)
            PersonResult.Single(model)
        }
        // Treatments are fetched for both branches, and a failure here is not caught, so it ends
        // the call.
        val treatments = getTreatmentsInteractor()

        // For a new receipt, a null imagePath throws IllegalStateException with the given message.
        return if (params.receiptIndex != -1) {
            syviNorRepository.getReceipt(params.receiptIndex).let { receipt ->
                val receiptImageName: String = receipt?.receiptImagePath ?: ""
                // If no receipt is stored at that index, the empty name is still passed to the
                // loader and the model carries a null receipt.
                val imageFile = loadReceiptImage64Interactor(receiptImageName)
                ReceiptDetailsModel(
                    receipt = receipt,
                    imageByteArray = imageFile ?: ByteArray(0),
                    imagePath = receiptImageName,
                    personResult = mainPersonResult,
                    treatments = treatments
                )
            }
        } else checkNotNull(params.imagePath) { "imagePath is required while adding new receipt" }.let { image ->
            val imageFile = loadReceiptImage64Interactor(image)
            // In both branches a missing image becomes an empty byte array rather than null.
            ReceiptDetailsModel(
                imageByteArray = imageFile ?: ByteArray(0),
                imagePath = image,
                personResult = mainPersonResult,
                treatments = treatments
            )
        }

    }

    /**
     * Converts the fallback person response into a model that is always marked as self. Null first
     * or last names become empty strings.
     */
    fun toPersonModel(personResponseModel: PersonResponseModel): PersonModel {
        val id = personResponseModel.personId
        val firstName = personResponseModel.firstName ?: ""
        val lastName = personResponseModel.lastName ?: ""
        // Any failure here, including a null gender or an unmatched name, gives MALE. For example,
        // "male" is uppercased and matches MALE directly.
        val gender = runCatching { Gender.valueOf(personResponseModel.gender!!.uppercase()) }
            .getOrDefault(Gender.MALE)

        // Unlike gender, a null date of birth is not defaulted and throws.
        val dateOfBirth: String = personResponseModel.dateOfBirth!!
        return PersonModel(
            personId = id,
            firstName = firstName,
            lastName = lastName,
            gender = gender,
            dateOfBirth = dateOfBirth,
            isSelf = true
        )
    }
}
