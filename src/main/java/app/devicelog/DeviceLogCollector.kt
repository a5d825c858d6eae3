/*
 * Keeps a logcat process writing to a file in the given directory and hands out snapshots of that
 * file. Fetching stops the process, copies the file into a new temp file and restarts logging in a
 * finally block, even if the copy throws. The logging flag records whether a process was started.
 */
package app.devicelog

import app.logging.LogCollector
import timber.log.Timber
import java.io.File

class DeviceLogCollector(private val logsDir: File) : LogCollector {

  private var logFile = File(logsDir, LOG_FILE)
  private var logProcess: Process? = null
  private var logging = false

  override fun getLogFile(): File {
    return fetchLogFile()
  }

  fun fetchLogFile(): File {
    if (logging) {
      stopLogProcess()
    }

    Timber.d("===== Fetching Log File =====")
    return try {
      // Each fetch creates a new uniquely named device_log…txt file in logsDir and returns that
      // copy, not the live file.
      File.createTempFile(LOG_FILE, LOG_SUFFIX, logsDir).also { LogcatUtils.copyFile(logFile, it) }
    } finally {
      startLogProcess()
    }
  }

  fun startLogProcess() {
    if (!logging) {
      Timber.d("===== Starting Log Process =====")
      logProcess = LogcatUtils.startLogcat(logFile)
      // The flag is set only when exec returned a process, so a failed start leaves logging off
      // and a later call can retry.
      if (logProcess != null) {
        logging = true
      }
    }
  }

  fun stopLogProcess() {
    if (logging) {
      Timber.d("===== Stopping Log Process =====")
      logging = false
      logProcess?.destroy()
    }
  }

  companion object {
    private const val LOG_FILE = "device_log"
    private const val LOG_SUFFIX = ".txt"
  }
}
