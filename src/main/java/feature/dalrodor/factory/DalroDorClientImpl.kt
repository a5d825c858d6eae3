/*
 * Implements DalroDorService by sending the email registration DTO to DalroDorApi, with the call
 * run as the block passed to executeUnit together with the network observer.
 */
package feature.dalrodor.factory

import app.network.NetworkObserver
import app.util.executeUnit
import com.mivania.positive_mind.data.dto.DalroDorRegisterEmailRequestDTO
import com.mivania.positive_mind.data.net.DalroDorApi

class DalroDorClientImpl(
    private val dalroDorApi: DalroDorApi,
    private val networkObserver: NetworkObserver
) : DalroDorService {
    override suspend fun registerDalroDorEmail(dto: DalroDorRegisterEmailRequestDTO) {
        executeUnit(networkObserver = networkObserver) {
            dalroDorApi.registerDalroDorEmail(
                dto
            )
        }
    }
}
