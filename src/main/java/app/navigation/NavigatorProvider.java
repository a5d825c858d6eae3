/*
 * Maps a FeatureRegistry to the Feature used for navigation.
 */
package app.navigation;

import app.feature.registry.FeatureRegistry;

public interface NavigatorProvider {
  Feature navigatorFor(FeatureRegistry registry);
}
