/*
 * Relays a failed location lookup: the task's exception goes to the wrapped callback's onFailure,
 * complementing LocationUtils$4, which passes a successful result to onLocationFound.
 */
package com.mirinix.hyprandroidcommon.utils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

final class LocationUtils$5 implements OnFailureListener {
    private static int stateA = 1;
    private static int stateB;

    public LocationUtils$5(LocationUtils.LocationCallback locationCallback) {
        this.callback = locationCallback;
    }

    /**
     * Set only by the constructor; onFailure dereferences it, so it must be non-null.
     */
    private LocationUtils.LocationCallback callback;

    @Override
    public final void onFailure(@NonNull Exception exception) {
        int i = (stateB + 123) % 128;
        stateA = i;
        if (i % 2 == 0) {
            this.callback.onFailure(exception);
            throw null;
        } else {
            this.callback.onFailure(exception);
            stateA = (stateB + 21) % 128;
        }
    }
}
