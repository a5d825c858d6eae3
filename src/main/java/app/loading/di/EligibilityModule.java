/*
 * Abstract class with no members, so it declares no bindings or state.
 */
package app.loading.di;

public abstract class EligibilityModule {
}
