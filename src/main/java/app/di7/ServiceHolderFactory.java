package app.di7;

import auth.JwtDecoder;

import xo.e;
import xo.h;

/**
 * Single shared factory. get() returns what ServiceHolder.INSTANCE.getService() yields at call
 * time, and nothing is stored here.
 */
public final class ServiceHolderFactory implements e {
  public static ServiceHolderFactory create() {
    return InstanceHolder.getInstance();
  }

  public static JwtDecoder provideService() {
    return (JwtDecoder) h.f(ServiceHolder.INSTANCE.getService());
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
