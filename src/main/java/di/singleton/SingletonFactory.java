/*
 * Supplies new PersonMapper objects. The factory itself is shared through a holder class, so
 * getInstance returns the same SingletonFactory each time, while get() still builds a fresh mapper
 * on every call.
 */
package di.singleton;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<PersonMapper> {
  @Override
  public PersonMapper get() {
    return newInstance();
  }

  public static PersonMapper newInstance() {
    return new PersonMapper();
  }

  public abstract static class SingletonHolder {
    public static final SingletonFactory INSTANCE = new SingletonFactory();

    public static SingletonFactory getInstance() {
      return INSTANCE;
    }
  }

  public static SingletonFactory getInstance() {
    return SingletonHolder.getInstance();
  }
}
