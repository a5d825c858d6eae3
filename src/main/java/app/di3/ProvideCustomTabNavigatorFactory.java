/*
 * Passes a CustomTabsNavigator through AppModule.provideCustomTabNavigator to obtain the
 * WebNavigationHandler binding.
 */
package app.di3;

import web.customtabs.CustomTabsNavigator;
import web.customtabs.WebNavigationHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and without get(), so only the static provide is callable; a null module result throws
 * NullPointerException.
 */
public abstract class ProvideCustomTabNavigatorFactory implements Factory<WebNavigationHandler> {
  public static WebNavigationHandler provide(AppModule component,
      CustomTabsNavigator customTabNavigator) {
    return Preconditions.checkNotNullFromProvides(component.provideCustomTabNavigator(customTabNavigator));
  }
}
