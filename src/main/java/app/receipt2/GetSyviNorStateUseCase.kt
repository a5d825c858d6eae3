/*
 * Builds the state for the how-to-claim screen from three sources, read in turn: the first
 * maintenance model for the snap-and-send scope, the list of stored receipts, and the remote
 * config. The results are combined into one HowToClaimDataModel.
 */
package app.receipt2

import app.common3.DispatcherProvider
import app.maintenance.GetMaintenanceModelForScopeInteractor
import app.maintenance.MaintenanceModelParam
import app.syvinor.SSRemoteConfigRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams
import maintenance2.ScopeType

class GetSyviNorStateUseCase(
    private val getAllReceiptsInteractor: GetAllReceiptsUseCase,
    private val getMaintenanceModelForScopeInteractor: GetMaintenanceModelForScopeInteractor,
    private val getSSRemoteConfigRepository: SSRemoteConfigRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, HowToClaimDataModel>(dispatcherProvider.dispatcher()) {

    override suspend fun doWork(params: UseCaseParams): HowToClaimDataModel {
        return getSyviNorState(params)
    }

    private suspend fun getSyviNorState(params: UseCaseParams): HowToClaimDataModel {
        // Only the first maintenance model is used. If there is none, maintenance is treated as
        // off and the description is null.
        val maintenanceModel = getMaintenanceModelForScopeInteractor.withDispatcher(
            MaintenanceModelParam(
                false,
                ScopeType.SNAP_AND_SEND
            )
        ).firstOrNull()

        // The receipts are loaded only to learn whether any exist. Their contents are not used.
        val receiptList = InteractorExecutor.execute(getAllReceiptsInteractor, false)
        val claimBtnEnabled = receiptList.isNotEmpty()

        // Comparing with == true means that a null model and a null recommendUpgrade both count as
        // not under maintenance.
        val underMaintenance = maintenanceModel?.recommendUpgrade == true
        val message = maintenanceModel?.description
        // This remote flag is kept separate from hasReceipt, and the model carries both values.
        val claimButtonEnabled = getSSRemoteConfigRepository.getConfig().claimButtonEnabled

        return HowToClaimDataModel(
            hasReceipt = claimBtnEnabled,
            isUnderMaintenance = underMaintenance,
            maintenanceDescription = message,
            claimButtonEnabled = claimButtonEnabled
        )
    }
}
