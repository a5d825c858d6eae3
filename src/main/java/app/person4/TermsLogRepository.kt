/*
 * Sends terms logs through LoggingApi, wrapping the call in executeWithRetry with the network
 * observer; sendTermsLogs returns Unit and drops whatever the wrapper yields.
 */
package app.person4

import ie.mivania.commonData.entities.logging.LogRequestDTO
import ie.mivania.commonData.net.LoggingApi
import app.util.executeWithRetry
import app.network.NetworkObserver

class TermsLogRepository(
    private val loggingApi: LoggingApi,
    private val networkObserver: NetworkObserver
) : LoggingClient {
    override suspend fun sendTermsLogs(dto: LogRequestDTO) {
        executeWithRetry(networkObserver = networkObserver) {
            loggingApi.sendTermsLogs(dto)
        }
    }
}
