/*
 * Dagger factory for PeriodicTimer. Each get takes the TaskScheduler that the provider returns at
 * that moment and wraps it in a new PeriodicTimer, so no timer instance is shared between calls.
 */
package app.scheduling.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskSchedulerFactory implements Factory<PeriodicTimer> {
   public final Provider<TaskScheduler> provider;

   public TaskSchedulerFactory(Provider<TaskScheduler> provider) {
      this.provider = provider;
   }

   public static TaskSchedulerFactory create(Provider<TaskScheduler> provider) {
      return new TaskSchedulerFactory(provider);
   }

   public static PeriodicTimer newInstance(TaskScheduler taskScheduler) {
      return new PeriodicTimer(taskScheduler);
   }

   @Override
   public PeriodicTimer get() {
      return newInstance(this.provider.get());
   }
}
