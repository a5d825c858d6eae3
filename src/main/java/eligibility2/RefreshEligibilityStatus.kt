/*
 * Refreshes eligibility in a fixed order. It fetches an eligibilities model through the
 * person-flag use case and converts its content to an analytics string. That string is set as user
 * properties before any verdict is reached, whatever the outcome. The session's flags then decide
 * the result.
 */
package eligibility2

import app.data.RpSession
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider
import app.analytics.Analytics

class RefreshEligibilityStatus(
    private val analytics: Analytics,
    private val forceEligibilitiesUpdateUtilInteractor: app.usecase.SetPersonFlagUseCase,
    private val convertEligibilitiesToAnalyticsWordUtilInteractor: ConvertEligibilitiesToAnalyticsWordUtilInteractor,
    private val hyprRepository: RpSession,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, EligibilityResult>(
    dispatcherProvider.dispatcher()
) {

    override suspend fun execute(params: UseCaseParams) = executeRefresh(params)

    private suspend fun executeRefresh(params: UseCaseParams): EligibilityResult {
        // The cast throws ClassCastException if the use case returns anything other than an
        // EligibilitiesModel, and that aborts the refresh before analytics is touched.
        val eligibilitiesModel =
            forceEligibilitiesUpdateUtilInteractor.withDispatcher(
                false,
                false
            ) as app.model.EligibilitiesModel
        val eligibilitiesWords =
            convertEligibilitiesToAnalyticsWordUtilInteractor.withDispatcher(
                eligibilitiesModel.content,
                false
            )

        analytics.setUserProperties(
            eligibilitiesWords
        )

        // Any one failing flag gives NotEligible: for example, an enabled but restricted session
        // is NotEligible. Only an enabled session that is neither blocked nor restricted is
        // Eligible.
        return if (hyprRepository.isBlocked() || hyprRepository.isRestricted() || !hyprRepository.isEnabled()) {
            EligibilityResult.NotEligible
        } else {
            EligibilityResult.Eligible
        }
    }
}
