/*
 * Supplies the base client activity with an IntentManagerGetRegs. A new request gets a fresh one.
 * On restore, the saved Serializable is cast back to that type. A back press is consumed without
 * reaching the superclass, so it does not finish the activity.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import java.io.Serializable;

/**
 * Activity launched for the get registrations request.
 */
public final class HyprGetRegistrationsActivity extends HyprBaseClientActivity {
    private static int stateNext;
    private static int stateCurrent = 1;

    @Override
    public final IntentManagerBase getNewIntentManager() {
        IntentManagerGetRegs intentManager = new IntentManagerGetRegs();
        stateNext = (stateCurrent + 83) % 128;
        return intentManager;
    }

    @Override
    public final IntentManagerBase restoreIntentManager(Serializable serializable) {
        int current = stateCurrent;
        int i = current + 71;
        stateNext = i % 128;
        int parity = i % 2;
        // A saved object of any other type makes this cast throw ClassCastException. A null is
        // passed through as null.
        IntentManagerGetRegs intentManager = (IntentManagerGetRegs) serializable;
        if (parity != 0) {
            int unused = 32 / 0;
        }
        current += 51;
        stateNext = current % 128;
        if (current % 2 != 0) {
            int unused = 22 / 0;
        }
        return intentManager;
    }

    // Back navigation is ignored
    @Override
    public final void onBackPressed() {
        stateNext = (stateCurrent + 9) % 128;
    }

}
