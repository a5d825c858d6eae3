/*
 * A Gson model for feature parameters that declares no fields of its own, so it carries only what
 * BaseJsonObject holds; each construction steps a static counter shared by all instances.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class ServerOobVersionedFeaturesRespFeatureParamsV4 extends BaseJsonObject {

    private static final long serialVersionUID = 42L;

    // Counters stepped on construction.
    private static int sTicket;
    private static int sCursor = 1;

    /**
     * Constructor
     */
    public ServerOobVersionedFeaturesRespFeatureParamsV4() {
        super();
        init();
    }

    // ------------------------------------------------------------
    // Private helper methods:
    // ------------------------------------------------------------

    private void init() {
        // From the starting cursor of 1, the first construction sets sTicket to (1 + 37) % 128 =
        // 38.
        sTicket = ((sCursor + 37) % 128);
    }
}
