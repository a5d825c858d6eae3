/*
 * Raw AndroidInjector subtype with a nested factory interface; neither adds members.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface ServiceSubcomponent extends AndroidInjector {

  interface ServiceSubcomponentFactory extends AndroidInjector.Factory {}
}
