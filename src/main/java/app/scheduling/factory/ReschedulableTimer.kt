/*
 * Timer-backed TaskScheduler running one fixed-rate task at a time.
 */
package app.scheduling.factory

import java.util.Timer
import java.util.TimerTask

class ReschedulableTimer : TaskScheduler {

    private var timer: Timer? = null

    override fun schedule(task: TimerTask, delay: Long, period: Long) {
        cancel()
        // A cancelled Timer cannot take new tasks, so each schedule needs a fresh one.
        timer = Timer().apply {
            scheduleAtFixedRate(task, delay, period)
        }
    }

    override fun cancel() {
        timer?.cancel()
    }
}
