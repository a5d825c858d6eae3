/*
 * Uploads a LogEvent by mapping it to a LogRequestDTO and sending it through
 * LoggingClient.sendTermsLogs.
 */
package app.repository

import app.data.LogUploader
import event.LogEvent
import app.person4.LoggingClient
import ie.mivania.commonData.entities.logging.LogRequestDTO
import ie.mivania.commonData.exceptions.SendLogsNetworkException
import ie.mivania.commonDomain.exceptions.FailedRequest

class LogSender(
    private val loggingClient: LoggingClient,
    private val logRequestDTOMapper: LogRequestDTO.LogRequestMapper
) : LogUploader {
    override suspend fun uploadLogs(logs: LogEvent) {
        try {
            val logRequest = logRequestDTOMapper.map(logs)
            loggingClient.sendTermsLogs(logRequest)
        } catch (e: FailedRequest) {
            // Only FailedRequest is turned into SendLogsNetworkException. Mapping errors and other
            // exceptions reach the caller unchanged.
            throw SendLogsNetworkException()
        }
    }
}
