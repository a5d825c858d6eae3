package com.mirinix.hyprandroidcommon.fidoclient.model;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.fidomodel.data.Version;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Contains static fields related to the FIDO client.
 *
 */
@Keep
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class HyprSpecific {

    // State of the opaque control-flow check in the static initializer
    private static int flowCounter = 1;
    private static int flowState = 0;

    /**
     * Supported UAF protocol versions
     */
    public static final List<Version> HYPR_SUPPORTED_UPV_VERSIONS = Collections.unmodifiableList(
            Arrays.asList(
                    new Version((short) 1, (short) 0)
            ));

    /**
     * Client version
     */
    public static final Version HYPR_CLIENT_VERSION = new Version((short) 1, (short) 0);

    /**
     * Client vendor
     */
    public static final String HYPR_CLIENT_VENDOR = "ExampleVendor";

    static {
        // Static initializers run in textual order, so this block runs after the constants are
        // built and sees flowCounter already set to 1.
        int i = flowCounter + 9;
        flowState = i % 128;
        if (i % 2 != 0) {
            int trap = 67 / 0;
        }
    }
}
