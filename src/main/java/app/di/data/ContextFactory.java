package app.di.data;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() builds a new MeldavexUserPreferences from the current Context; no instance is kept
 * between calls.
 */
public final class ContextFactory implements Factory<MeldavexUserPreferences> {
  public final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MeldavexUserPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static ContextFactory create(Provider<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public static MeldavexUserPreferences newInstance(Context context) {
    return new MeldavexUserPreferences(context);
  }
}
