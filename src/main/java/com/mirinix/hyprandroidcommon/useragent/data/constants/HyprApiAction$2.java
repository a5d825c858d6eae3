/*
 * Gives each HyprApiAction ordinal a fixed number once, at class load: InitialOobDeviceSetup 1,
 * AddOobDeviceSetup 2, and all other constants 0.
 */
package com.mirinix.hyprandroidcommon.useragent.data.constants;

/**
 * Ordinal lookup table for switches over {@link HyprApiAction}
 */
final class HyprApiAction$2 {

    static final int[] $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction;

    static {

        $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction = new int[HyprApiAction.values().length];

        // A missing constant throws NoSuchFieldError, which is swallowed so its slot stays 0.
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.InitialOobDeviceSetup.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}

        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.AddOobDeviceSetup.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
