/*
 * Adds no members of its own and only inherits clear from Caches.
 */
package app.data;

public interface PaymentEventSource extends Caches {
}
