/*
 * Listener class the selection fragment sets on its cancel button; its onClick reads and updates
 * only its own static counters and never touches a view, presenter or activity.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.select;

import android.view.View;

final class HyprSelectAddMachineFragment$1 implements View.OnClickListener {
    private static int lastState;
    private static int nextState = 1;

    public HyprSelectAddMachineFragment$1() {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = lastState + 1;
        nextState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }
}
