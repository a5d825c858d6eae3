/*
 * Declares a single-method contract that yields a value of type T without taking any input.
 */
package app.transform;

public interface Transformer<T> {
    T transform();
}
