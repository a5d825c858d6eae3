/*
 * Thin client activity that supplies an IntentManagerDiscover for both new and restored state,
 * tells the base class to ignore result data on resume, and swallows back presses.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import java.io.Serializable;

public final class HyprDiscoverActivity
        extends HyprBaseClientActivity
{
    // Control-flow counters shared by all methods of this class
    private static int guardA = 1;
    private static int guardB = 0;

    @Override
    public final boolean isIgnoreResultDataOnResume()
    {
        int i = guardB;
        guardA = ((i ^ 0x6d) + ((i & 0x6d) << 1)) % 128;
        // Always returns true.
        return true;
    }

    // Back presses are ignored
    @Override
    public final void onBackPressed() {
        // Because super.onBackPressed is never called, pressing back never finishes this activity.
        guardB = (guardA + 73) % 128;
    }

    @Override
    public final IntentManagerBase getNewIntentManager()
    {
        IntentManagerDiscover intentManagerDiscover = new IntentManagerDiscover();
        guardB = ((guardA & 0x65) + (guardA | 0x65)) % 128;
        return intentManagerDiscover;
    }

    @Override
    public final IntentManagerBase restoreIntentManager(Serializable serializable)
    {
        int i = guardA;
        guardB = ((i & 0x69) + (i | 0x69)) % 128;
        // Throws ClassCastException if the saved object is not an IntentManagerDiscover; null
        // passes through.
        IntentManagerDiscover intentManagerDiscover = (IntentManagerDiscover) serializable;
        guardB = (((i | 0x67) << 1) - (i ^ 0x67)) % 128;
        return intentManagerDiscover;
    }
}
