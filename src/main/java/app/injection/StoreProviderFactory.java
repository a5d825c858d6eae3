/*
 * Dagger factory that builds a NotificationManager2 by passing an AlarmScheduler, taken from its
 * provider on each get(), to provideFutureDatedNotificationService on the held CoreModule
 * instance. No result is kept between calls.
 */
package app.injection;

import alarm.scheduling.AlarmScheduler;
import javax.inject.Provider;
import app.notifications.NotificationManager2;

public final class StoreProviderFactory implements dagger.internal.Factory {
  public final CoreModule owner;

  public final Provider<AlarmScheduler> sourceProvider;

  public StoreProviderFactory(CoreModule owner, Provider<AlarmScheduler> sourceProvider) {
    this.owner = owner;
    this.sourceProvider = sourceProvider;
  }

  public static StoreProviderFactory create(CoreModule owner,
      Provider<AlarmScheduler> sourceProvider) {
    return new StoreProviderFactory(owner, sourceProvider);
  }

  public static NotificationManager2 provideInstance(CoreModule owner, AlarmScheduler source) {
    // Throws NullPointerException when the module method returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(owner.provideFutureDatedNotificationService(source));
  }

  @Override
  public NotificationManager2 get() {
    return provideInstance(owner, sourceProvider.get());
  }
}
