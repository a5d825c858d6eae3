package app.di7;

import auth.JwtDecoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Single shared factory. get() returns what ServiceHolder.Companion.getStore() yields at call
 * time, and nothing is stored here.
 */
public final class ServiceHolderFactory implements Factory {
  public static ServiceHolderFactory create() {
    return InstanceHolder.getInstance();
  }

  public static JwtDecoder provideService() {
    return Preconditions.checkNotNullFromProvides(ServiceHolder.Companion.getStore());
  }

  @Override
  public JwtDecoder get() {
    return provideService();
  }

  public abstract static class InstanceHolder {
    public static final ServiceHolderFactory INSTANCE = new ServiceHolderFactory();

    public static ServiceHolderFactory getInstance() {
      return INSTANCE;
    }
  }
}
