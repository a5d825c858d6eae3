/*
 * Records a location snapshot: whether location services are on, the permission level name, and
 * the longitude, latitude, accuracy and fix time. All numeric values are held as strings. The main
 * constructor reads these from an Android Location and a LocationUtils permission level. The
 * no-argument constructor and init() leave the boolean false and every string empty. String
 * getters turn a null field into a stored empty string, so callers never read a null string.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.location.Location;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.utils.LocationUtils;

@Keep
public class DeviceSignalsLocation extends BaseJsonObject {
    private static final long serialVersionUID = 42L;

    /**
     * This is a primitive boolean, so it defaults to false and its getter needs no null handling.
     */
    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "locationServicesEnabled")
    private boolean mIsLocationServicesEnabled;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "permissionLevel")
    private String mPermissionLevel;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "longitude")
    private String mLongitude;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "latitude")
    private String mLatitude;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "accuracy")
    private String mAccuracy;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "gpsTimestamp")
    private String mGpsTimestamp;

    public DeviceSignalsLocation() {
        init();
    }

    /**
     * These empty strings are what the object reports when no Location is supplied to the main
     * constructor.
     */
    public void init() {
        mIsLocationServicesEnabled = false;
        mPermissionLevel = "";
        mLongitude = "";
        mLatitude = "";
        mAccuracy = "";
        mGpsTimestamp = "";
    }

    public void setIsLocationServicesEnabled(final boolean locationServicesEnabled) {
        mIsLocationServicesEnabled = locationServicesEnabled;
    }

    public void setPermissionLevel(@NonNull final String permissionLevel) {
        mPermissionLevel = permissionLevel;
    }

    public void setLongitude(@NonNull final String longitude) {
        mLongitude = longitude;
    }

    public void setLatitude(@NonNull final String latitude) {
        mLatitude = latitude;
    }

    public void setAccuracy(@NonNull final String accuracy) {
        mAccuracy = accuracy;
    }

    public void setGpsTimestamp(@NonNull final String gpsTimestamp) {
        mGpsTimestamp = gpsTimestamp;
    }

    public boolean isLocationServicesEnabled() {
        return mIsLocationServicesEnabled;
    }

    @NonNull
    public String getPermissionLevel() {
        if (mPermissionLevel == null) {
            mPermissionLevel = "";
        }
        return mPermissionLevel;
    }

    @NonNull
    public String getLongitude() {
        if (mLongitude == null) {
            mLongitude = "";
        }
        return mLongitude;
    }

    @NonNull
    public String getLatitude() {
        if (mLatitude == null) {
            mLatitude = "";
        }
        return mLatitude;
    }

    @NonNull
    public String getAccuracy() {
        if (mAccuracy == null) {
            mAccuracy = "";
        }
        return mAccuracy;
    }

    @NonNull
    public String getGpsTimestamp() {
        if (mGpsTimestamp == null) {
            mGpsTimestamp = "";
        }
        return mGpsTimestamp;
    }

    /**
     * The permission level is stored as its enum constant name via name(), so the JSON carries
     * that exact identifier.
     */
    public DeviceSignalsLocation(final boolean locationServicesEnabled,
                                 @NonNull final LocationUtils.LocationPermissionLevel permissionLevel,
                                 @Nullable final Location location) {
        super();
        init();
        setIsLocationServicesEnabled(locationServicesEnabled);
        setPermissionLevel(permissionLevel.name());
        // With a null location, the four coordinate fields keep their empty defaults from init().
        // The services flag and permission level are still set.
        if (location != null) {
            // String.valueOf keeps the platform formatting: a longitude of -122.084 becomes
            // "-122.084", and a float accuracy of 12.5f becomes "12.5".
            setLongitude(String.valueOf(location.getLongitude()));
            setLatitude(String.valueOf(location.getLatitude()));
            setAccuracy(String.valueOf(location.getAccuracy()));
            // getTime() returns milliseconds since the Unix epoch, so the timestamp string is that
            // millisecond count rather than a formatted date.
            setGpsTimestamp(String.valueOf(location.getTime()));
        }
    }
}
