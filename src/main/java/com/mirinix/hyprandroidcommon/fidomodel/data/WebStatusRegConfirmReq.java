/*
 * Holds an error code plus web and WS machine user names and ids as a JSON object, with each
 * field's JSON key set by its Gson annotations. Both constructors run init first, so every string
 * field starts empty before any argument is applied. Each string getter returns its field, but
 * turns a null into an empty string and stores it back, so later reads and serialization see the
 * same value. Every accessor and init also rewrites one or both of the static counters, which all
 * instances share.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class WebStatusRegConfirmReq extends BaseJsonObject
{
    private static final long serialVersionUID = 42L;
    // Counters stepped on every access
    private static int serviceState = 1;
    /**
     * Starts at 0; like serviceState it stays in 0..127, because each update takes a nonnegative
     * sum % 128.
     */
    private static int broadcastState;

    @Expose
    @SerializedName("errorCode")
    private int mErrorCode;

    @Expose
    @SerializedName("machineUserNameWeb")
    private String mMachineUserNameWeb;

    @Expose
    @SerializedName("machineIdWeb")
    private String mMachineIdWeb;

    @Expose
    @SerializedName("machineUserNameWS")
    private String mMachineUserNameWs;

    @Expose
    @SerializedName("machineIdWS")
    private String mMachineIdWs;

    public WebStatusRegConfirmReq()
    {
        init();
    }

    /**
     * init must run before the assignments, or its empty defaults would overwrite the arguments.
     */
    public WebStatusRegConfirmReq(int errorCode, @NonNull String machineUserNameWeb, @NonNull String machineIdWeb, @NonNull String machineUserNameWS, @NonNull String machineIdWS)
    {
        init();
        mErrorCode = errorCode;
        mMachineUserNameWeb = machineUserNameWeb;
        mMachineIdWeb = machineIdWeb;
        mMachineUserNameWs = machineUserNameWS;
        mMachineIdWs = machineIdWS;
    }

    /**
     * Returns the stored code unchanged; broadcastState goes to (serviceState + 39) % 128 and then
     * to (serviceState + 21) % 128, e.g. 40 and then 22 when serviceState is 1.
     */
    public int getErrorCode()
    {
        int state = serviceState;
        int i = state + 39;
        broadcastState = i % 128;
        int errorCode;
        if (i % 2 != 0)
        {
            errorCode = this.mErrorCode;
            int unused = 40 / 0;
        }
        else
        {
            errorCode = this.mErrorCode;
        }
        state += 21;
        broadcastState = state % 128;
        if (state % 2 != 0)
        {
            int unused = 89 / 0;
        }
        return errorCode;
    }

    @NonNull
    public String getMachineIdWeb()
    {
        int state = serviceState;
        int i = state + 65;
        broadcastState = i % 128;
        if (i % 2 != 0)
        {
            throw null;
        }
        String mMachineIdWeb = this.mMachineIdWeb;
        if (mMachineIdWeb == null)
        {
            state += 65;
            broadcastState = state % 128;
            mMachineIdWeb = "";
        }
        this.mMachineIdWeb = mMachineIdWeb;
        return mMachineIdWeb;
    }

    /**
     * The counters move only when the field is null, except serviceState, which is set to
     * broadcastState + 101 on every call, e.g. 22 gives 123.
     */
    @NonNull
    public String getMachineIdWs()
    {
        String machineIdWs = this.mMachineIdWs;
        if (machineIdWs == null)
        {
            int state = serviceState;
            int i = state + 73;
            broadcastState = i % 128;
            if (i % 2 != 0)
            {
                throw null;
            }
            state += 57;
            broadcastState = state % 128;
            machineIdWs = "";
        }
        this.mMachineIdWs = machineIdWs;
        serviceState = (broadcastState + 101) % 128;
        return machineIdWs;
    }

    /**
     * Unlike the getters above, this reads broadcastState and writes serviceState: first the start
     * value + 13, then the start value + 103 if the field was null or + 75 if not, e.g. 22 gives
     * 35 and then 125 or 97.
     */
    @NonNull
    public String getMachineUserNameWeb()
    {
        int state = broadcastState;
        serviceState = (state + 13) % 128;
        String machineUserNameWeb = this.mMachineUserNameWeb;
        if (machineUserNameWeb == null)
        {
            state += 103;
            serviceState = state % 128;
            int parity = state % 2;
            machineUserNameWeb = "";
            if (parity == 0)
            {
                int unused = 69 / 0;
            }
        }
        else
        {
            state += 75;
            serviceState = state % 128;
        }
        this.mMachineUserNameWeb = machineUserNameWeb;
        return machineUserNameWeb;
    }

    /**
     * Returns the stored name, or an empty string if it is null; broadcastState becomes
     * serviceState + 7, and then serviceState + 79 only when a name was stored.
     */
    @NonNull
    public String getMachineUserNameWs()
    {
        String machineUserNameWs;
        int state = serviceState;
        int i = state + 7;
        broadcastState = i % 128;
        if (i % 2 != 0)
        {
            String current = this.mMachineUserNameWs;
            int unused = 19 / 0;
            if (current != null)
            {
                machineUserNameWs = this.mMachineUserNameWs;
                state += 79;
                broadcastState = state % 128;
            }
            else
            {
                machineUserNameWs = "";
            }
        }
        else if (this.mMachineUserNameWs != null)
        {
            machineUserNameWs = this.mMachineUserNameWs;
            state += 79;
            broadcastState = state % 128;
        }
        else
        {
            machineUserNameWs = "";
        }
        this.mMachineUserNameWs = machineUserNameWs;
        return machineUserNameWs;
    }

    /**
     * Clears every string field and sets mErrorCode to 1 when broadcastState + 31 is even, else 0;
     * with broadcastState 0 the sum is 31, which is odd, so the code becomes 0. It is public, so
     * callers can also reset an existing instance.
     */
    public void init()
    {
        boolean evenStep;
        int i = broadcastState + 31;
        serviceState = i % 128;
        if (i % 2 == 0)
        {
            evenStep = true;
        }
        else
        {
            evenStep = false;
        }
        this.mErrorCode = evenStep ? 1 : 0;
        this.mMachineUserNameWeb = "";
        this.mMachineIdWeb = "";
        this.mMachineUserNameWs = "";
        this.mMachineIdWs = "";
        // serviceState is set again from the same broadcastState, this time + 111, e.g. 0 gives
        // 111.
        int next = broadcastState + 111;
        serviceState = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
    }

    /**
     * Stores the code as given, with no range check; serviceState becomes (broadcastState + 23) %
     * 128.
     */
    public void setErrorCode(int errorCode)
    {
        int i = broadcastState + 23;
        serviceState = i % 128;
        int parity = i % 2;
        this.mErrorCode = errorCode;
        if (parity == 0)
        {
            throw null;
        }
    }

    public void setMachineIdWeb(@NonNull String machineIdWeb)
    {
        int state = serviceState;
        this.mMachineIdWeb = machineIdWeb;
        broadcastState = (state + 53) % 128;
    }

    public void setMachineIdWs(@NonNull String machineIdWS)
    {
        int state = serviceState;
        this.mMachineIdWs = machineIdWS;
        int i = state + 93;
        broadcastState = i % 128;
        if (i % 2 != 0)
        {
            throw null;
        }
    }

    /**
     * Both counters move: serviceState to broadcastState + 91, then broadcastState to that result
     * + 105, each % 128; starting from 0 they become 91 and 68.
     */
    public void setMachineUserNameWeb(@NonNull String machineUserNameWeb)
    {
        int i = serviceState = (broadcastState + 91) % 128;
        this.mMachineUserNameWeb = machineUserNameWeb;
        broadcastState = (i + 105) % 128;
    }

    public void setMachineUserNameWs(@NonNull String machineUserNameWS)
    {
        int state = broadcastState;
        this.mMachineUserNameWs = machineUserNameWS;
        int i = state + 49;
        serviceState = i % 128;
        if (i % 2 == 0)
        {
            throw null;
        }
    }
}
