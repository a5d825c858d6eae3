package app.usecase

import app.data.DateTimeRepository
import app.model.PoliciesRequestModelV2
import app.model.RefreshWindow
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.invoke
import app.common3.DispatcherProvider

class TokenRefreshWindowUseCase(
    private val getPersonIdInteractor: GetPartnerId,
    private val getPoliciesInteractorV2: GetPerson,
    private val getServerTimeInteractor: GetAuthStatus,
    private val dateTimeRepository: DateTimeRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, RefreshWindow>(dispatcherProvider.dispatcher()) {

    companion object {
        private const val WINDOW_SIZE = 24
    }

    override suspend fun execute(params: UseCaseParams): RefreshWindow {

        // 24 * 60 * 60 * 1000 = 86,400,000 ms, computed as Int.
        val windowsSizeMs = WINDOW_SIZE * 60 * 60 * 1000
        val serverTime = getServerTimeInteractor(false)
        // Server time is preferred, and the device clock is used only when it is null.
        val now = serverTime ?: dateTimeRepository.currentTimeMillis()

        val personId = getPersonIdInteractor(false)
        val policies = getPoliciesInteractorV2(PoliciesRequestModelV2(personId, true), false)
        // See if there are any policies that expire before now
        val expiredPolicy = policies.find { policy ->
            policy.expiryDate < now
        }
        // If ANY policies have expired -> return 0's
        return if (expiredPolicy != null) {
            RefreshWindow(0, 0, false)
        } else {
            // Find policies that expire from now
            // So which one expires first here?
            val earliestToExpire = policies.filter { policy ->
                policy.expiryDate > now
            }.minByOrNull {
                it.expiryDate
            }

            // No policy expires after now:
            // just make the expiry WINDOW_SIZE hours away
            val expiry = earliestToExpire?.expiryDate ?: (now + windowsSizeMs)
            // A policy expiring exactly at now is neither expired nor upcoming. With no later
            // policy, the fallback expiry is measured from now.
            RefreshWindow(expiry, now, true)
        }
    }
}
