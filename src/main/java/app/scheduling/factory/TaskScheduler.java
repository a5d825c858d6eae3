/*
 * Declares scheduling a TimerTask with a delay and a period, and cancelling it.
 */
package app.scheduling.factory;

import java.util.TimerTask;

public interface TaskScheduler {
   void schedule(TimerTask task, long delay, long scheduledPeriod);

   void cancel();
}
