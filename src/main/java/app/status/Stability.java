/*
 * Enumerates three stability values, whose ordinals 0 to 2 follow declaration order.
 */
package app.status;

public enum Stability {
    STABLE,
    FIR_UNSTABLE,
    IR_UNSTABLE;
}
