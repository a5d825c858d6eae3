/*
 * Three constants; their declaration order fixes their ordinal values.
 */
package app.core2;

public enum LoadingMode {
    No,
    Completely,
    WithLoading
}
