/*
 * Declares an empty abstract class with no fields, methods or state.
 */
package app.di.feature;

public abstract class FeatureContractP {}
