package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

/**
 * AsyncRpConfig object represents the 'rpConfig' JSON object of the FIDO protocol
 * The class contains several sub-objects that continue to define the RP configuration.
 */
@Keep
public class AsyncRpConfig extends BaseJsonObject {
    /**
     * Kept fixed so configs serialized earlier still match this class.
     */
    private static final long serialVersionUID = 42L;

    // Counters updated by the accessors below
    private static int flowState;
    /**
     * Static and shared by all instances. Every update is taken modulo 128, so values stay within
     * 0..127.
     */
    private static int flowCounter = 1;

    public AsyncRpConfig() {
        init();
    }

    private void init() {
        // Default sub-objects mean a parsed rpConfig with no device or workstation key still gives
        // non-null values.
        mDevice = new AsyncRpConfigDevice();
        mWorkstation = new AsyncRpConfigWorkstation();
        int i = flowState + 73;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Always return an instance of AsyncRpConfigDevice.
     *
     * @return {@link AsyncRpConfigDevice}
     */
    public @NonNull AsyncRpConfigDevice getDevice() {
        int i = flowCounter + 101;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        AsyncRpConfigDevice info = mDevice;
        // mDevice may be null after an explicit JSON null or a null passed to setDevice. A new
        // empty device is created instead.
        if (info == null) {
            info = new AsyncRpConfigDevice();
        }

        // Keeping the created device means edits made through the returned object stay attached to
        // this config.
        mDevice = info;
        int i2 = flowState + 81;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 94 / 0;
        }
        return info;
    }

    /**
     * Return an instance of workstation object.
     *
     * @return {@link AsyncRpConfigWorkstation}
     */
    public @NonNull AsyncRpConfigWorkstation getWorkstation() {
        flowCounter = (flowState + 63) % 128;
        AsyncRpConfigWorkstation workstation = mWorkstation;
        // Same rule as getDevice: a null workstation is replaced once and then reused on later
        // calls.
        if (workstation == null) {
            workstation = new AsyncRpConfigWorkstation();
            flowCounter = (flowState + 81) % 128;
        }

        mWorkstation = workstation;
        flowCounter = (flowState + 41) % 128;
        return workstation;
    }

    /**
     * Set the Device object.
     *
     * @param info {@link AsyncRpConfigDevice} object to assign
     */
    public void setDevice(@NonNull AsyncRpConfigDevice info) {
        int i = (flowState + 91) % 128;
        flowCounter = i;
        // Stores the caller's object itself. Later changes to it are reflected here and in
        // serialized output.
        mDevice = info;
        flowState = (i + 27) % 128;
    }

    /**
     * Set the Workstation object.
     *
     * @param workstation {@link AsyncRpConfigWorkstation} object to assign
     */
    public void setWorkstation(@NonNull AsyncRpConfigWorkstation workstation) {
        int i = (flowCounter + 111) % 128;
        flowState = i;
        mWorkstation = workstation;
        flowCounter = (i + 31) % 128;
    }


    ///////////////////////////////////////////////////////////////////////////
    // PRIVATE
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Represents Device object of this rpConfig.
     */
    @Expose
    @SerializedName("device")
    private AsyncRpConfigDevice mDevice;

    /**
     * Represents Workstation object of this rpConfig.
     */
    @Expose
    @SerializedName("workstation")
    private AsyncRpConfigWorkstation mWorkstation;

}
