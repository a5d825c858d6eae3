/*
 * One shared instance, created when the class loads; it holds no state.
 */
package app.meldelor.di;

public final class ModuleHolder {
    public static final ModuleHolder INSTANCE = new ModuleHolder();
}
