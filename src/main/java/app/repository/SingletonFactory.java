/*
 * Builds a new DeviceTimeSource on every get(). The factory itself is one shared instance, held in
 * the nested Holder class and returned by getInstance.
 */
package app.repository;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<DeviceTimeSource> {
  public static SingletonFactory getInstance() {
    return Holder.getInstance();
  }

  public static DeviceTimeSource newInstance() {
    return new DeviceTimeSource();
  }

  @Override
  public DeviceTimeSource get() {
    return newInstance();
  }

  public abstract static class Holder {
    public static final SingletonFactory INSTANCE = new SingletonFactory();

    public static SingletonFactory getInstance() {
      return INSTANCE;
    }
  }
}
