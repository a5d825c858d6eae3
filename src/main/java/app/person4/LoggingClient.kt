package app.person4

import ie.mivania.commonData.entities.logging.LogRequestDTO

/**
 * The logging client over LoggingApi.
 */
interface LoggingClient {
    suspend fun sendTermsLogs(dto: LogRequestDTO)
}
