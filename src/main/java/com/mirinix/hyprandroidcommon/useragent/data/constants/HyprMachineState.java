package com.mirinix.hyprandroidcommon.useragent.data.constants;

/**
 * Last known state of a paired machine, stored by enum name.
 */
public enum HyprMachineState {
    INIT,
    NO_STATUS,
    LOCKED,
    UNLOCKED,
    UNREACHABLE,
    UNREGISTERED,
    ASLEEP;

    /** Unknown or empty names read as NO_STATUS. */
    public static HyprMachineState getHyprMachineState(String name) {
        for (HyprMachineState state : values()) {
            if (state.name().equalsIgnoreCase(name)) {
                return state;
            }
        }
        return NO_STATUS;
    }
}
