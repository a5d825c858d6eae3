/*
 * Runs a listener's onTick once immediately and then every 1000 ms through the injected
 * TaskScheduler, until stop cancels that scheduler.
 */
package app.scheduling.factory

import java.util.TimerTask

class PeriodicTimer(
    private val timer: TaskScheduler
) {

    fun start(callback: TickListener) {
        val period = 1000L
        timer.schedule(
            TickTask(callback),
            0,
            period
        )
    }

    fun stop() {
        timer.cancel()
    }

    interface TickListener {

        fun onTick()
    }

    private class TickTask(private val callback: TickListener) :
        TimerTask() {

        override fun run() {
            // Called on the scheduler's thread, not necessarily the main one.
            callback.onTick()
        }
    }
}
