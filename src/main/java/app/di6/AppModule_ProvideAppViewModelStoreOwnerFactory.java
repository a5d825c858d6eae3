/*
 * An empty abstract class; any behaviour would have to come from a subclass.
 */
package app.di6;

public abstract class AppModule_ProvideAppViewModelStoreOwnerFactory {
}
