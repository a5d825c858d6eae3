/*
 * Builds a policy-holder details model for the current person by running two parameterless
 * interactors in turn, first the person and then the cover. Name, email and person id come from
 * the person, and the cover result is copied into a mutable list for the policies. If either call
 * throws, no model is built.
 */
package app.claim

import app.claims.PolicyHolderDetailsModel
import app.common3.DispatcherProvider
import app.interactor.PersonIdLoader
import app.person2.GetPersonInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams

class PersonPoliciesUseCase(
    private val getPersonInteractor: GetPersonInteractor,
    private val getPoliciesInteractor: PersonIdLoader,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, PolicyHolderDetailsModel>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(parameters: UseCaseParams): PolicyHolderDetailsModel {
        val person = InteractorExecutor.runWithoutParams(getPersonInteractor, false)
        val cover = InteractorExecutor.runWithoutParams(getPoliciesInteractor, false)

        return PolicyHolderDetailsModel(
            firstName = person.firstName,
            lastName = person.lastName,
            email = person.email,
            personId = person.personId,
            policies = cover.toMutableList()
        )
    }
}
