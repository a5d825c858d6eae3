/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package app.factory.tordetor;

public abstract class FeatureMarkerU {}
