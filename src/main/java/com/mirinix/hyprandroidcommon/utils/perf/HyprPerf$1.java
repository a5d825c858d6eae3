/*
 * Builds a lookup table from HyprTimestampType ordinals to fixed case numbers 1 through 8 for
 * eight of its constants, from FINISH_ADP_INIT to END_ACTION_OP in the listed order; slots for any
 * other constant stay 0. The table is filled once, when the class is first initialized.
 */
package com.mirinix.hyprandroidcommon.utils.perf;

final class HyprPerf$1 {
    static final int[] $SwitchMap$com$hypr$hyprandroidcommon$utils$perf$HyprTimestampType;
    private static int stateA;
    private static int stateB = 1;

    static {
        // Sized to the enum's constant count at run time so every ordinal is a valid index.
        $SwitchMap$com$hypr$hyprandroidcommon$utils$perf$HyprTimestampType = new int[HyprTimestampType.values().length];
        // Each assignment has its own try so that a constant missing at run time, which raises
        // NoSuchFieldError, leaves only its own slot at 0 while the remaining entries are still
        // filled.
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$utils$perf$HyprTimestampType[HyprTimestampType.FINISH_ADP_INIT.ordinal()] = 1;
            stateB = (stateA + 25) % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$utils$perf$HyprTimestampType[HyprTimestampType.END_FCA_OP_REG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$utils$perf$HyprTimestampType[HyprTimestampType.END_FCA_OP_REG_COMP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$utils$perf$HyprTimestampType[HyprTimestampType.END_FCA_OP_AUTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$utils$perf$HyprTimestampType[HyprTimestampType.END_FCA_OP_AUTH_COMP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$utils$perf$HyprTimestampType[HyprTimestampType.END_FCA_OP_DEREG.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$utils$perf$HyprTimestampType[HyprTimestampType.END_FCA_OP_GET_REGISTRATIONS.ordinal()] = 7;
            stateA = (stateB + 123) % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$utils$perf$HyprTimestampType[HyprTimestampType.END_ACTION_OP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
    }
}
