/*
 * Holds a list of selected AAID strings, starting as an empty list that the list constructor,
 * reset and the setter can replace.
 */
package com.mirinix.hyprandroidcommon.useragent.data.datastruct;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"serial", "Unused"})
@Keep
public final class HyprFidoClientResultData implements Serializable {
    public HyprFidoClientResultData() {
        initAaids();
    }

    public HyprFidoClientResultData(final List<String> aaids) {
        initAaids();
        // A null argument leaves the empty list in place, and a non-null list is kept by reference
        // rather than copied.
        if (aaids != null) {
            aaidsSelected = aaids;
        }
    }

    private void initAaids() {
        aaidsSelected = new ArrayList<>();
    }

    public final List<String> getAaidsSelected() {
        return aaidsSelected;
    }

    public final void setAaidsSelected(final List<String> aaids) {
        aaidsSelected = aaids;
    }

    public final void reset() {
        // Swaps in a new empty list instead of clearing the old one, so lists handed out earlier
        // keep their contents.
        initAaids();
    }

    @SuppressWarnings("InstanceVariableMayNotBeInitialized")
    private List<String> aaidsSelected;

    private static final long serialVersionUID = 0x2AL;
}
