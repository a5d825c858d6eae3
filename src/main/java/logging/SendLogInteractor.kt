/*
 * Builds one LogEvent from the request, the partner id, an optional policy reference and the
 * current time, then hands it to the uploader.
 */
package logging

import app.common3.DispatcherProvider
import app.data.DateTimeRepository
import app.data.LogUploader
import app.interactor.PersonIdLoader
import app.usecase.GetPartnerId
import app.usecase2.CoroutineUseCase
import event.LogEvent

/**
 * Sends one event to the backend's event log, stamped with the current time and the signed-in partner.
 */
class SendLogInteractor(
    private val logUploader: LogUploader,
    private val getPartnerId: GetPartnerId,
    private val getPolicies: PersonIdLoader,
    private val dateTimeRepository: DateTimeRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<SendLogRequest, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: SendLogRequest) {
        val partnerId = getPartnerId.withDispatcher(async = false)
        // Policies are looked up only when the request asks for them; with the flag off, or with
        // no policies, the event carries a null policy number.
        val policyNumber = if (params.includePolicyNumber) {
            getPolicies.withDispatcher(async = false).firstOrNull()?.reference
        } else null
        logUploader.uploadLogs(
            LogEvent(dateTimeRepository.currentTimeMillis(), params.logCode, partnerId, params.forPartnerId, policyNumber)
        )
    }
}
