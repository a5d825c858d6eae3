package app.render;

/**
 * Three constants whose ordinal() follows declaration order, so reordering them shifts the ordinal
 * values.
 */
public enum ModalityRenderingMode {
    RENDER_OVERRIDE,
    RENDER_OPEN,
    RENDER_OPEN_OVERRIDE
}
