/*
 * Builds an AlarmScheduler for dependency injection. get() creates it from the provided Context,
 * then hands it with the AppPreferences value to ViewBinder.bind before returning it. Each get()
 * call pulls fresh values from both providers and returns a new scheduler.
 */
package alarm.scheduling;

import android.content.Context;

import app.binding.ViewBinder;
import app.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationFactory implements Factory<AlarmScheduler> {
  public final Provider<Context> contextProvider;

  public final Provider<AppPreferences> dataProvider;

  public NotificationFactory(Provider<Context> contextProvider,
      Provider<AppPreferences> dataProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  public static NotificationFactory create(Provider<Context> contextProvider,
      Provider<AppPreferences> dataProvider) {
    return new NotificationFactory(contextProvider, dataProvider);
  }

  /**
   * Only constructs the scheduler and does not bind preferences, unlike get().
   */
  public static AlarmScheduler newInstance(Context context) {
    return new AlarmScheduler(context);
  }

  @Override
  public AlarmScheduler get() {
    AlarmScheduler instance = newInstance(contextProvider.get());
    ViewBinder.bind(instance, dataProvider.get());
    return instance;
  }
}
