/*
 * Contract for building a BackgroundModifiers from a model class, a type, a view-model context and
 * extras. Implementations may throw the listed reflection exceptions.
 */
package app.core2;

import java.lang.reflect.InvocationTargetException;

public interface Factory {
    BackgroundModifiers create(Class<?> modelClass,Class<?> type, ViewModelContext vmContext, FactoryExtras extras) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

}
