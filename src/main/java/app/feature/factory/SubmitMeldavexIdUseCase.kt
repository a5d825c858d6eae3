/*
 * Submits an ID for the current user: it fetches basic user info, sends the ID with that user's
 * auth token and person ID, then runs the flag use case. A mismatch exception becomes
 * DETAILS_NOT_MATCH_ERROR.
 */
package app.feature.factory

import app.usecase2.executeSync
import app.common3.DispatcherProvider
import app.meldavex.api.MeldavexHeroApi
import app.profile.GetBasicUserInfoInteractor
import app.usecase.SetPersonFlagUseCase
import app.usecase2.CoroutineUseCase
import app.usecase2.execute
import com.mivania.meldavex.domain.exceptions.MeldavexIdDontMatchDetailsException

class SubmitMeldavexIdUseCase(
    private val meldavexClient: MeldavexHeroApi,
    private val getUserInfo: GetBasicUserInfoInteractor,
    private val forceEligibilitiesUpdateUtilInteractor: SetPersonFlagUseCase,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<String, SubmitResult>(dispatcherProvider.dispatcher()) {
    override suspend fun doWork(param: String) = submitMeldavexId(param)

    suspend fun submitMeldavexId(meldavexId: String): SubmitResult {
        // Called before the try, so any exception here propagates to the caller instead of
        // becoming a result.
        val info = getUserInfo.execute(false)

        return try {
            meldavexClient.addMeldavexId(
                info.authToken,
                info.personId,
                meldavexId,
            )

            // A failed eligibility refresh does not fail the submission
            runCatching {
                forceEligibilitiesUpdateUtilInteractor.executeSync(true, false)
            }
            SubmitResult.SUCCESS
        } catch (ex: MeldavexIdDontMatchDetailsException) {
            SubmitResult.DETAILS_NOT_MATCH_ERROR
        }
    }
}
