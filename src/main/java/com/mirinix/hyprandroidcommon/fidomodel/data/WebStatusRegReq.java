/*
 * Holds a WS machine user name and id as a JSON object, with their keys set by Gson annotations.
 * Both constructors call init first, so the fields start as empty strings before any argument is
 * applied. The getters turn a stored null into an empty string and write it back, and every method
 * steps the two static counters that all instances share.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class WebStatusRegReq extends BaseJsonObject
{
    private static final long serialVersionUID = 42L;
    // Counters stepped on every access
    private static int dnsState = 1;
    /**
     * Starts at 0 and is written only by init; the other methods read it and write dnsState,
     * keeping values in 0..127 with % 128.
     */
    private static int sessionState;

    @Expose
    @SerializedName("machineUserNameWS")
    private String mMachineUserNameWs;

    @Expose
    @SerializedName("machineIdWS")
    private String mMachineIdWs;

    public WebStatusRegReq()
    {
        init();
    }

    /**
     * The arguments are assigned after init, so they replace its empty defaults; swapping the
     * order would leave both fields empty.
     */
    public WebStatusRegReq(@NonNull String machineUserNameWS, @NonNull String machineIdWS)
    {
        init();
        this.mMachineUserNameWs = machineUserNameWS;
        this.mMachineIdWs = machineIdWS;
    }

    /**
     * Returns the stored id, or stores and returns an empty string if it is null; dnsState becomes
     * sessionState + 19, and then + 67 when an id was present.
     */
    @NonNull
    public String getMachineIdWs()
    {
        int i = sessionState;
        dnsState = (i + 19) % 128;
        String machineIdWs = this.mMachineIdWs;
        if (machineIdWs == null)
        {
            machineIdWs = "";
        }
        else
        {
            i += 67;
            dnsState = i % 128;
        }
        this.mMachineIdWs = machineIdWs;
        return machineIdWs;
    }

    /**
     * dnsState is rewritten up to three times from the same sessionState: + 23, then + 77 if a
     * name was stored, then + 97.
     */
    @NonNull
    public String getMachineUserNameWs()
    {
        String machineUserNameWs;
        int i = sessionState;
        int next = i + 23;
        dnsState = next % 128;
        if (next % 2 == 0)
        {
            String current = this.mMachineUserNameWs;
            int unused = 34 / 0;
            if (current != null)
            {
                machineUserNameWs = this.mMachineUserNameWs;
                dnsState = (i + 77) % 128;
            }
            else
            {
                machineUserNameWs = "";
            }
        }
        else if (this.mMachineUserNameWs != null)
        {
            machineUserNameWs = this.mMachineUserNameWs;
            dnsState = (i + 77) % 128;
        }
        else
        {
            machineUserNameWs = "";
        }
        this.mMachineUserNameWs = machineUserNameWs;
        i += 97;
        dnsState = i % 128;
        if (i % 2 == 0)
        {
            throw null;
        }
        return machineUserNameWs;
    }

    /**
     * Sets sessionState to (dnsState + 31) % 128 and clears both fields; dnsState then becomes
     * that value + 119, e.g. from dnsState 1 these are 32 and then 23.
     */
    public void init()
    {
        int i = (dnsState + 31) % 128;
        sessionState = i;
        this.mMachineUserNameWs = "";
        this.mMachineIdWs = "";
        int next = i + 119;
        dnsState = next % 128;
        if (next % 2 == 0)
        {
            int unused = 35 / 0;
        }
    }

    /**
     * The argument is stored before the parity check on sessionState + 83, so the field is already
     * updated at that point.
     */
    public void setMachineIdWs(@NonNull String machineIdWS)
    {
        int i = sessionState;
        int next = i + 83;
        dnsState = next % 128;
        int parity = next % 2;
        this.mMachineIdWs = machineIdWS;
        if (parity == 0)
        {
            throw null;
        }
        // dnsState finally takes sessionState + 103, replacing the + 83 value set above.
        i += 103;
        dnsState = i % 128;
    }

    /**
     * Stores the name as given and sets dnsState to (sessionState + 121) % 128.
     */
    public void setMachineUserNameWs(@NonNull String machineUserNameWS)
    {
        int i = sessionState + 121;
        dnsState = i % 128;
        int parity = i % 2;
        this.mMachineUserNameWs = machineUserNameWS;
        if (parity == 0)
        {
            throw null;
        }
    }
}
