/*
 * Holds web and WS machine ids and user names, read from and written to JSON under the keys given
 * by the Gson annotations. The only constructor runs init, which sets all four strings to empty,
 * so values come from a JSON payload read by Gson or from the setters. Each getter swaps a null
 * for an empty string and stores it back, so a field is non-null once it has been read. Each
 * method also moves the static counters dnsState and udpState, which all instances share.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class WebStatusRegResp extends BaseJsonObject
{
    private static final long serialVersionUID = 42L;
    // Counters stepped on every access
    private static int dnsState = 1;
    /**
     * Starts at 0; with dnsState it takes values in 0..127, since each update is a nonnegative sum
     * % 128.
     */
    private static int udpState;

    @Expose
    @SerializedName("machineIdWeb")
    private String mMachineIdWeb;

    @Expose
    @SerializedName("machineIdWS")
    private String mMachineIdWs;

    @Expose
    @SerializedName("machineUserNameWeb")
    private String mMachineUserNameWeb;

    @Expose
    @SerializedName("machineUserNameWS")
    private String mMachineUserNameWs;

    public WebStatusRegResp()
    {
        init();
    }

    /**
     * udpState is set from dnsState + 9 only when the field is null, then overwritten with
     * dnsState + 81 on every call, so only the second value is kept.
     */
    @NonNull
    public String getMachineIdWeb()
    {
        String machineIdWeb = this.mMachineIdWeb;
        if (machineIdWeb == null)
        {
            udpState = (dnsState + 9) % 128;
            machineIdWeb = "";
        }
        this.mMachineIdWeb = machineIdWeb;
        udpState = (dnsState + 81) % 128;
        return machineIdWeb;
    }

    /**
     * A stored id returns early, with only udpState moved to dnsState + 93; the path past these
     * branches runs only for a null field.
     */
    @NonNull
    public String getMachineIdWs()
    {
        int state = dnsState;
        int i = state + 93;
        udpState = i % 128;
        String machineIdWs;
        if (i % 2 != 0)
        {
            String current = this.mMachineIdWs;
            int unused = 21 / 0;
            if (current != null)
            {
                machineIdWs = this.mMachineIdWs;
                this.mMachineIdWs = machineIdWs;
                return machineIdWs;
            }
        }
        else if (this.mMachineIdWs != null)
        {
            machineIdWs = this.mMachineIdWs;
            this.mMachineIdWs = machineIdWs;
            return machineIdWs;
        }
        // For a null field, udpState becomes (dnsState + 17) % 128 and dnsState becomes that value
        // + 95, e.g. 1 gives 18 and then 113, before the empty string is stored.
        state += 17;
        int next = state % 128;
        udpState = next;
        if (state % 2 != 0)
        {
            throw null;
        }
        next += 95;
        dnsState = next % 128;
        machineIdWs = "";
        this.mMachineIdWs = machineIdWs;
        return machineIdWs;
    }

    /**
     * Reads udpState: dnsState becomes udpState + 89, and when the field is null udpState becomes
     * that result + 27, e.g. 0 gives 89 and then 116.
     */
    @NonNull
    public String getMachineUserNameWeb()
    {
        int i = udpState + 89;
        int next = i % 128;
        dnsState = next;
        if (i % 2 == 0)
        {
            throw null;
        }
        String machineUserNameWeb = this.mMachineUserNameWeb;
        if (machineUserNameWeb == null)
        {
            next += 27;
            udpState = next % 128;
            if (next % 2 != 0)
            {
                throw null;
            }
            machineUserNameWeb = "";
        }
        this.mMachineUserNameWeb = machineUserNameWeb;
        return machineUserNameWeb;
    }

    /**
     * udpState becomes dnsState + 51, or dnsState + 105 when the field was null and is replaced by
     * an empty string.
     */
    @NonNull
    public String getMachineUserNameWs()
    {
        int state = dnsState;
        udpState = (state + 51) % 128;
        String machineUserNameWs = this.mMachineUserNameWs;
        if (machineUserNameWs == null)
        {
            state += 105;
            udpState = state % 128;
            machineUserNameWs = "";
        }
        this.mMachineUserNameWs = machineUserNameWs;
        return machineUserNameWs;
    }

    /**
     * dnsState becomes (udpState + 81) % 128, e.g. 81 from the starting 0; the four fields are
     * cleared to empty strings on either branch.
     */
    public void init()
    {
        int i = (udpState + 81) % 128;
        dnsState = i;
        if (i % 2 == 0)
        {
            this.mMachineUserNameWeb = "";
            this.mMachineIdWeb = "";
            this.mMachineUserNameWs = "";
            this.mMachineIdWs = "";
            int unused = 37 / 0;
            return;
        }
        this.mMachineUserNameWeb = "";
        this.mMachineIdWeb = "";
        this.mMachineUserNameWs = "";
        this.mMachineIdWs = "";
    }

    /**
     * dnsState becomes udpState + 117 before the store, then udpState becomes that value + 113,
     * e.g. 0 gives 117 and then 102.
     */
    public void setMachineIdWeb(@NonNull String machineIdWeb)
    {
        int i = (udpState + 117) % 128;
        dnsState = i;
        this.mMachineIdWeb = machineIdWeb;
        int next = i + 113;
        udpState = next % 128;
        if (next % 2 != 0)
        {
            throw null;
        }
    }

    /**
     * The id is stored before the counter update, so the field already holds the new value when
     * dnsState is set to udpState + 47.
     */
    public void setMachineIdWs(@NonNull String machineIdWS)
    {
        int state = udpState;
        this.mMachineIdWs = machineIdWS;
        int i = state + 47;
        dnsState = i % 128;
        if (i % 2 == 0)
        {
            throw null;
        }
    }

    /**
     * Stores the name as given; dnsState becomes (udpState + 5) % 128.
     */
    public void setMachineUserNameWeb(@NonNull String machineUserNameWeb)
    {
        int i = udpState + 5;
        dnsState = i % 128;
        int parity = i % 2;
        this.mMachineUserNameWeb = machineUserNameWeb;
        if (parity == 0)
        {
            int unused = 90 / 0;
        }
    }

    /**
     * Stores the name and sets udpState to (dnsState + 23) % 128; a null gets through here and is
     * turned into an empty string by the getter.
     */
    public void setMachineUserNameWs(@NonNull String machineUserNameWS)
    {
        int i = dnsState + 23;
        udpState = i % 128;
        int parity = i % 2;
        this.mMachineUserNameWs = machineUserNameWS;
        if (parity != 0)
        {
            throw null;
        }
    }
}
