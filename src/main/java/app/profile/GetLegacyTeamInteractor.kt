/*
 * Use case that loads EmergencyData from MyTeamRepository.getEmergencyData on the configured
 * dispatcher; the params argument is accepted to fit CoroutineUseCase but never read.
 */
package app.profile

import app.data.MyTeamRepository
import app.model.EmergencyData
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class GetLegacyTeamInteractor(val myTeamRepositoryOld: MyTeamRepository, dispatcherProvider: DispatcherProvider) : CoroutineUseCase<UseCaseParams, EmergencyData>(dispatcherProvider.dispatcher()) {

    public override suspend fun doWork(params: UseCaseParams): EmergencyData {
        return getLegacyTeam(params)
    }

    suspend fun getLegacyTeam(params: UseCaseParams): EmergencyData{
        return myTeamRepositoryOld.getEmergencyData()
    }


}
