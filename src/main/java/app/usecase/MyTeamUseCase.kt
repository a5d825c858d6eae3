/*
 * Loads the emergency data from MyTeamRepository and lets the given EmergencyService pick its
 * value out of it through getValue, passing the result on untyped as Any?.
 */
package app.usecase

import app.data.MyTeamRepository
import app.common3.DispatcherProvider
import app.model.EmergencyService
import app.usecase2.CoroutineUseCase

class MyTeamUseCase(
    private val myTeamRepository: MyTeamRepository,
    dispatcherProvider: DispatcherProvider
): CoroutineUseCase<EmergencyService, Any?>(dispatcherProvider.dispatcher()) {

    override suspend fun doWork(params: EmergencyService) = getMyTeam(params)

    suspend fun getMyTeam(emergencyService: EmergencyService): Any? {
        return emergencyService.getValue(myTeamRepository.getEmergencyData())
    }
}
