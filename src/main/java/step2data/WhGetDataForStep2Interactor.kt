package step2data

import app.common3.DispatcherProvider
import app.dratevo.WHStep2Data
import app.person2.GetPersonInteractor
import app.person3.PersonResponseModel
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.executeWithoutParams

/**
 * The signed-in member's details that booking step 2 shows and pre-fills: name, birth date and
 * address as held, and the contact number and email the member may change.
 */
class WhGetDataForStep2Interactor(
    private val getPersonInteractor: GetPersonInteractor,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, WHStep2Data>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): WHStep2Data {
        val person = getPersonInteractor.executeWithoutParams(false) as PersonResponseModel
        return WHStep2Data(person.firstName, person.lastName, person.dateOfBirth, person.address,
            person.email, person.mobile.orEmpty())
    }
}
