package app.usecase

import app.common3.DispatcherProvider
import app.data.PolicyRepository
import app.model.SupportService
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor

/**
 * Looks up the person id, updates that person's eligibilities and then forces
 * an eligibilities update. A failure of the forced update is ignored.
 */
class PersonEligibilityRefresher(
    private val getPersonIdInteractor: GetPartnerId,
    private val personRepository: PolicyRepository,
    private val forceEligibilitiesUpdateUtilInteractor: SetPersonFlagUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<SupportService, Unit>(dispatcherProvider.dispatcher()) {

    /**
     * The person id is looked up before the repository update, and any failure there or in
     * updateEligibilities propagates to the caller.
     */
    override suspend fun execute(supportService: SupportService) {
        val personId = InteractorExecutor.execute(getPersonIdInteractor)
        personRepository.updateEligibilities(personId, supportService.id)
        try {
            // This runs only after the repository update has returned. Any Throwable it throws is
            // swallowed, so the use case still completes normally.
            forceEligibilitiesUpdateUtilInteractor.withDispatcher(true)
        } catch (e: Throwable) {
            // A failed forced update is ignored.
        }
    }
}
