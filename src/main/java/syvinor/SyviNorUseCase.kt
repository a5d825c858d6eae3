/*
 * Builds an AuthenticatedModel that holds the service status of the SyviNor and Meldavex chat
 * types, each fetched through MaintenanceUtilUseCase. execute runs on the dispatcher supplied by
 * DispatcherProvider and delegates to syviNor.
 */
package syvinor

import app.model.AuthenticatedModel
import app.model.ChatType
import app.usecase.MaintenanceUtilUseCase
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.withDispatcher
import app.common3.DispatcherProvider

class SyviNorUseCase(
    private val eligibilityAndMaintenanceUtilInteractor: MaintenanceUtilUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, AuthenticatedModel>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): AuthenticatedModel = syviNor(params)

    suspend fun syviNor(
        params: UseCaseParams
    ): AuthenticatedModel {

        // The statuses are requested in turn, so the Meldavex request starts only after the
        // SyviNor one returns.
        val syviNorServiceStatus = eligibilityAndMaintenanceUtilInteractor.withDispatcher(ChatType.SyviNor)
        val meldaVexServiceStatus = eligibilityAndMaintenanceUtilInteractor.withDispatcher(ChatType.Meldavex)

        // If either status call throws, the exception propagates and no model is built.
        return AuthenticatedModel(
            syviNorServiceStatus = syviNorServiceStatus,
            meldaVexServiceStatus = meldaVexServiceStatus
        )
    }
}
