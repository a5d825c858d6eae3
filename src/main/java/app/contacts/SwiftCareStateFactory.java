/*
 * Dagger factory for ContactItems that takes no inputs. One shared factory instance from
 * InstanceHolder serves every caller, while each get() still returns a new ContactItems.
 */
package app.contacts;

import dagger.internal.Factory;

public final class SwiftCareStateFactory implements Factory<ContactItems> {
  public static SwiftCareStateFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ContactItems provideState() {
    return new ContactItems();
  }

  @Override
  public ContactItems get() {
    return provideState();
  }

  /**
   * The JVM initialises this holder class only on first access, so INSTANCE is created when
   * create() first runs.
   */
  public abstract static class InstanceHolder {
    public static final SwiftCareStateFactory INSTANCE = new SwiftCareStateFactory();

    public static SwiftCareStateFactory getInstance() {
      return INSTANCE;
    }
  }
}
