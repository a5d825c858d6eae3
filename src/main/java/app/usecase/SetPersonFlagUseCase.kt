/*
 * Looks up the person id and then asks the policy repository for eligibilities using that id and
 * the Boolean parameter. The repository's result is returned untyped.
 */
package app.usecase

import app.data.PolicyRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.invoke
import app.common3.DispatcherProvider

class SetPersonFlagUseCase(
    private val personRepository: PolicyRepository,
    private val getPersonIdInteractor: GetPartnerId,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Boolean, Any?>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: Boolean): Any? {
        val personId = getPersonIdInteractor(false)
        return personRepository.getEligibilities(personId, params)
    }
}
