/*
 * Declares an empty abstract class with no fields and no methods.
 */
package app.di6;

public abstract class NavigationEvent {
}
