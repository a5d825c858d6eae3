/*
 * Supplies a new BookingDateFormatter on every get(), through one factory instance shared by all
 * callers of create().
 */
package app.booking5;

import dagger.internal.Factory;

public final class InstanceHolderFactory implements Factory {
  public static InstanceHolderFactory create() {
    // Returns the shared INSTANCE, so repeated create() calls give back the same factory object.
    return InstanceHolder.getInstance();
  }

  public static BookingDateFormatter newInstanceHolder() {
    return new BookingDateFormatter();
  }

  @Override
  public BookingDateFormatter get() {
    return newInstanceHolder();
  }

  public abstract static class InstanceHolder {
    public static final InstanceHolderFactory INSTANCE = new InstanceHolderFactory();

    public static InstanceHolderFactory getInstance() {
      return INSTANCE;
    }
  }
}
