package app.person4

import ie.mivania.commonData.entities.logging.LogRequestDTO

/**
 * The logging client over LoggingApi.
 */
interface TermsLogClient {
    suspend fun sendTermsLogs(dto: LogRequestDTO)
}
