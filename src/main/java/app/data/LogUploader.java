package app.data;

import event.LogEvent;

import ie.mivania.commonData.exceptions.SendLogsNetworkException;

import kotlin.coroutines.Continuation;

/**
 * Hook for uploading logs to a remote endpoint.
 */
public interface LogUploader {
    /**
     * Suspend function that declares the checked SendLogsNetworkException, so Java callers must
     * handle it.
     */
    public Object uploadLogs(LogEvent payload, Continuation continuation) throws SendLogsNetworkException;
}
