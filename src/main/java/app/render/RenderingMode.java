package app.render;

/**
 * Three fixed constants whose ordinals, 0 to 2, follow declaration order.
 */
public enum RenderingMode {
    PRETTY,
    DEBUG,
    NONE
}
