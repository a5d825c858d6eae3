/*
 * Passes a ReschedulableTimer through AppModule.provideTimerWrapper to get the TaskScheduler
 * binding.
 */
package app.di3;

import app.scheduling.factory.ReschedulableTimer;
import app.scheduling.factory.TaskScheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract with no get(); only the static provide is usable, and it throws NullPointerException on
 * null.
 */
public abstract class ProvideTimerWrapperFactory implements Factory<TaskScheduler> {
  public static TaskScheduler provide(AppModule component, ReschedulableTimer timerWrapper) {
    return Preconditions.checkNotNullFromProvides(component.provideTimerWrapper(timerWrapper));
  }
}
