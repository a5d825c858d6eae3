/*
 * Request body carrying a device id, an rpAppId and a list of WebStatusRegReq entries, mapped by
 * Gson to deviceId, rpAppId and machines. Both constructors run init first, so the no-argument
 * form starts with empty strings and an empty ArrayList, and the three-argument form then replaces
 * those defaults. Getters never return null: each one turns a null field into an empty default and
 * writes it back, so later calls return the same instance.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.ArrayList;
import java.util.List;

@Keep
public class WebStatusRegArrayReq
extends BaseJsonObject
{
    @Expose
    @SerializedName("deviceId")
    private String mDeviceId;

    @Expose
    @SerializedName("machines")
    private List<WebStatusRegReq> mMachines;

    @Expose
    @SerializedName("rpAppId")
    private String mRpAppId;
    private static final long serialVersionUID = 42L;
    // Counters stepped on each access; their parity guards the throwing branches.
    private static int sequence = 0;
    private static int cursor = 1;

    public WebStatusRegArrayReq()
    {
        super();
        init();
    }

    public WebStatusRegArrayReq(@NonNull String deviceId, @NonNull String rpAppId, @NonNull List<WebStatusRegReq> machines)
    {
        super();
        init();
        mDeviceId = deviceId;
        mRpAppId = rpAppId;
        mMachines = machines;
    }

    @NonNull
    public String getDeviceId()
    {
        int current = cursor;
        sequence = (current + 35) % 128;
        String deviceId = mDeviceId;
        // A null here can come from JSON that sets the field to null or from a setter given null.
        // It becomes an empty string, which the next line stores back.
        if (deviceId == null)
        {
            current += 5;
            sequence = current % 128;
            if (current % 2 != 0)
            {
                throw null;
            }
            deviceId = "";
        }
        mDeviceId = deviceId;
        return deviceId;
    }

    @NonNull
    public List<WebStatusRegReq> getMachines()
    {
        List<WebStatusRegReq> machines = mMachines;
        if (machines == null)
        {
            // The new list is stored back in the field, so items a caller adds to it are still
            // there on the next call.
            machines = new ArrayList<>();
            sequence = (cursor + 75) % 128;
        }
        else
        {
            cursor = ((sequence + 123) % 128);
        }
        mMachines = machines;
        return machines;
    }

    @NonNull
    public String getRpAppId()
    {
        String rpAppId = mRpAppId;
        if (rpAppId == null)
        {
            sequence = ((cursor + 25) % 128);
            rpAppId = "";
        }
        else
        {
            sequence = ((cursor + 99) % 128);
        }
        mRpAppId = rpAppId;
        return rpAppId;
    }

    /**
     * This method is public, so calling it on a populated object discards the ids and the list and
     * restores the empty defaults.
     */
    public void init()
    {
        mRpAppId = "";
        mDeviceId = "";
        mMachines = new ArrayList<>();
        int next = cursor + 71;
        sequence = next % 128;
        if (next % 2 != 0)
        {
            throw null;
        }
    }

    public void setDeviceId(@NonNull String deviceId)
    {
        int current = sequence;
        mDeviceId = deviceId;
        int next = current + 123;
        cursor = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through this object.
     */
    public void setMachines(@NonNull List<WebStatusRegReq> machines)
    {
        int current = cursor;
        mMachines = machines;
        int next = current + 11;
        sequence = next % 128;
        if (next % 2 != 0)
        {
            throw null;
        }
    }

    /**
     * Stores the value without a null check, so getRpAppId's empty default covers a null here.
     */
    public void setRpAppId(@NonNull String rpAppId)
    {
        int next = cursor = ((sequence + 19) % 128);
        mRpAppId = rpAppId;
        sequence = ((next + 97) % 128);
    }
}
