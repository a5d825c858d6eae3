/*
 * Gives each HyprMachineState ordinal a fixed number once, at class load, so the numbers do not
 * shift if the enum's order changes; LOCKED, UNLOCKED, UNREACHABLE, UNREGISTERED and ASLEEP get 1
 * to 5 in that order.
 */
package com.mirinix.hyprandroidcommon.useragent.data.constants;

/**
 * Ordinal lookup table for switches over {@link HyprMachineState}
 */
final class HyprMachineState$3 {

    static final int[] $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprMachineState;

    static {

        // Sized to the enum's full constant count, so any constant not assigned below keeps 0.
        $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprMachineState = new int[HyprMachineState.values().length];

        // Each assignment has its own try, so a missing constant skips only its own slot.
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprMachineState[HyprMachineState.LOCKED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}

        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprMachineState[HyprMachineState.UNLOCKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}

        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprMachineState[HyprMachineState.UNREACHABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}

        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprMachineState[HyprMachineState.UNREGISTERED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}

        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprMachineState[HyprMachineState.ASLEEP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
