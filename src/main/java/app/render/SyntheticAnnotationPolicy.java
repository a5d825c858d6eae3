package app.render;

/**
 * Three constants, and reordering them would change each ordinal and every compareTo result.
 */
public enum SyntheticAnnotationPolicy {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
