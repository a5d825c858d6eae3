/*
 * Confirmation request carrying a device id, an rpAppId and a list of WebStatusRegConfirmReq
 * entries, mapped by Gson to deviceId, rpAppId and machines. Both constructors run init first, so
 * fields start as empty strings and an empty ArrayList before any constructor arguments replace
 * them. Each getter swaps a null field for an empty default and writes it back. Once read, a field
 * stays non-null until a setter stores null again.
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
public class WebStatusRegConfirmArrayReq
extends BaseJsonObject
{
    @Expose
    @SerializedName("deviceId")
    private String mDeviceId;

    @Expose
    @SerializedName("machines")
    private List<WebStatusRegConfirmReq> mMachines;

    @Expose
    @SerializedName("rpAppId")
    private String mRpAppId;
    private static final long serialVersionUID = 42L;
    // Counters stepped on each access; their parity guards the throwing branches.
    private static int sequence = 0;
    private static int cursor = 1;

    public WebStatusRegConfirmArrayReq()
    {
        super();
        init();
    }

    public WebStatusRegConfirmArrayReq(@NonNull String deviceId, @NonNull String rpAppId, @NonNull List<WebStatusRegConfirmReq> machines)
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
        sequence = ((current + 125) % 128);
        String deviceId = mDeviceId;
        // A null device id, whether from JSON or from setDeviceId, becomes an empty string that
        // the next line stores back.
        if (deviceId == null)
        {
            current += 115;
            sequence = current % 128;
            deviceId = "";
        }
        mDeviceId = deviceId;
        return deviceId;
    }

    @NonNull
    public List<WebStatusRegConfirmReq> getMachines()
    {
        // A null list is replaced by a new ArrayList that is kept in the field, so entries a
        // caller adds remain visible on later calls.
        List<WebStatusRegConfirmReq> machines = mMachines;
        if (machines == null)
        {
            machines = new ArrayList<>();
            sequence = (cursor + 75) % 128;
        }
        mMachines = machines;
        sequence = ((cursor + 95) % 128);
        return machines;
    }

    @NonNull
    public String getRpAppId()
    {
        int next = sequence + 107;
        int current = next % 128;
        cursor = current;
        if (next % 2 == 0)
        {
            throw null;
        }
        String rpAppId = mRpAppId;
        // A null rpAppId becomes an empty string here and is saved, so repeat calls skip this
        // branch.
        if (rpAppId == null)
        {
            current += 103;
            sequence = current % 128;
            rpAppId = "";
        }
        mRpAppId = rpAppId;
        return rpAppId;
    }

    /**
     * Public, so it can also reset a filled object. It restores empty ids and replaces the list
     * with a fresh empty one.
     */
    public void init()
    {
        mDeviceId = "";
        mRpAppId = "";
        mMachines = new ArrayList<>();
        int next = cursor + 13;
        sequence = next % 128;
        if (next % 2 != 0)
        {
            throw null;
        }
    }

    public void setDeviceId(@NonNull String deviceId)
    {
        int next = sequence + 43;
        cursor = next % 128;
        int parity = next % 2;
        mDeviceId = deviceId;
        if (parity == 0)
        {
            throw null;
        }
    }

    /**
     * The list reference is stored as passed, so edits the caller makes afterwards are reflected
     * here.
     */
    public void setMachines(@NonNull List<WebStatusRegConfirmReq> machines)
    {
        int next = sequence + 15;
        cursor = next % 128;
        int parity = next % 2;
        mMachines = machines;
        if (parity == 0)
        {
            throw null;
        }
    }

    /**
     * Stores the value without validation, and the getter handles a null.
     */
    public void setRpAppId(@NonNull String rpAppId)
    {
        int next = cursor + 85;
        int current = next % 128;
        sequence = current;
        int parity = next % 2;
        mRpAppId = rpAppId;
        if (parity != 0)
        {
            int trap = 25 / 0;
        }
        current += 61;
        cursor = current % 128;
    }
}
