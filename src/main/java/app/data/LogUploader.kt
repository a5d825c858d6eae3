package app.data

import event.LogEvent

/**
 * Sends a terms or consent event to the backend's event log.
 */
interface LogUploader {
    /**
     * Throws SendLogsNetworkException when the backend cannot be reached.
     */
    suspend fun sendLogs(logs: LogEvent)
}
