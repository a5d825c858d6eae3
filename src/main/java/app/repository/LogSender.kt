package app.repository

import app.data.LogUploader
import app.logging.LogEntry
import app.network.LoggingClient
import ie.mivania.commonData.entities.logging.LogRequestDTO
import ie.mivania.commonData.exceptions.SendLogsNetworkException
import ie.mivania.commonDomain.exceptions.FailedRequest

class LogSender(
    private val loggingClient: LoggingClient,
    private val logRequestDTOMapper: LogRequestDTO.LogRequestMapper
) : LogUploader {
    /**
     * A FailedRequest from mapping or sending becomes SendLogsNetworkException without the
     * original cause; other exceptions propagate unchanged.
     */
    override suspend fun sendLogs(logs: LogEntry) {
        try {
            val logRequest = logRequestDTOMapper.map(logs)
            loggingClient.sendLog(logRequest)
        } catch (e: FailedRequest) {
            throw SendLogsNetworkException()
        }
    }
}
