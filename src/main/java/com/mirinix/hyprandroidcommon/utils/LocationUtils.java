/*
 * Reports whether device location is switched on, how much location permission the app holds, asks
 * the user for it, and fetches one current position from the fused provider. getPermissionLevel is
 * the hub: isPermissionGiven and getCurrentLocation both derive from it, and the latter picks its
 * accuracy by it. The one shared instance holds no state, so calls need no order. Permission
 * answers come back to the activity's permission-result callback under REQUEST_CODE_LOCATION, not
 * to this class.
 */
package com.mirinix.hyprandroidcommon.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

/**
 * Location services state, the location permission level, permission requests and the device's
 * current location (fused provider).
 */
public class LocationUtils {

    /**
     * Ordered from least to most access; when both grants exist, fine wins over coarse.
     */
    public enum LocationPermissionLevel { NONE, APPROXIMATE, PRECISE }

    /** Told the current location, or why it could not be had. */
    public interface LocationCallback {
        void onLocationFound(@NonNull Location location);

        void onFailure(@NonNull Exception e);
    }

    /**
     * Both request methods pass this same request code, so the activity's result handler can tell
     * location requests from its other permission requests by it.
     */
    public static final int REQUEST_CODE_LOCATION = 4101;

    private static final LocationUtils INSTANCE = new LocationUtils();

    @NonNull
    public static LocationUtils getInstance() {
        return INSTANCE;
    }

    public boolean isLocationServicesEnabled(@NonNull Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service is treated as location turned off rather than throwing.
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }

    @NonNull
    public LocationPermissionLevel getPermissionLevel(@NonNull Context context) {
        // Fine is checked first, so an app holding both fine and coarse grants reports PRECISE.
        if (granted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return LocationPermissionLevel.PRECISE;
        }
        if (granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return LocationPermissionLevel.APPROXIMATE;
        }
        return LocationPermissionLevel.NONE;
    }

    public boolean isPermissionGiven(@NonNull Context context) {
        return getPermissionLevel(context) != LocationPermissionLevel.NONE;
    }

    public void requestApproximateLocation(@NonNull Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION);
    }

    /**
     * Fine is asked for together with coarse, so the user can still grant approximate access only.
     */
    public void requestPreciseLocation(@NonNull Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION);
    }

    @SuppressWarnings("MissingPermission")
    public void getCurrentLocation(@NonNull Context context, @NonNull LocationCallback locationCallback) {
        // Example: with only coarse granted the level is APPROXIMATE, so the fix is requested at
        // balanced power accuracy instead of high accuracy.
        int priority = getPermissionLevel(context) == LocationPermissionLevel.PRECISE
                ? Priority.PRIORITY_HIGH_ACCURACY : Priority.PRIORITY_BALANCED_POWER_ACCURACY;
        // No cancellation token is passed, so the request cannot be cancelled; its outcome reaches
        // locationCallback through the completion and failure listeners.
        LocationServices.getFusedLocationProviderClient(context).getCurrentLocation(priority, null)
                .addOnCompleteListener(new LocationUtils$4(locationCallback))
                .addOnFailureListener(new LocationUtils$5(locationCallback));
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
