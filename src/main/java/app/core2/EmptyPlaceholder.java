/*
 * Stateless Marker implementation with only a no-argument constructor.
 */
package app.core2;

public final class EmptyPlaceholder implements Marker {

    public EmptyPlaceholder() {
    }
}
