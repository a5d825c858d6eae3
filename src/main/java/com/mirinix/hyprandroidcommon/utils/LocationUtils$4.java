package com.mirinix.hyprandroidcommon.utils;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Forwards a completed location task's result to the wrapped callback. A task that did not
 * succeed is left to LocationUtils$5, which hands its exception to the callback's onFailure.
 */
final class LocationUtils$4 implements OnCompleteListener<Location> {
    private static int stateA = 1;
    private static int stateB;

    public LocationUtils$4(LocationUtils.LocationCallback locationCallback) {
        this.callback = locationCallback;
    }

    private LocationUtils.LocationCallback callback;

    @Override
    public final void onComplete(@NonNull Task<Location> task) {
        if (!task.isSuccessful()) {
            return;
        }
        int i = (stateA + 109) % 128;
        stateB = i;
        if (i % 2 != 0) {
            this.callback.onLocationFound(task.getResult());
            throw null;
        }
        this.callback.onLocationFound(task.getResult());
    }
}
