/*
 * Exposes a single clear operation, which PaymentEventSource inherits unchanged.
 */
package app.data;

public interface Caches {
    void clear();
}
