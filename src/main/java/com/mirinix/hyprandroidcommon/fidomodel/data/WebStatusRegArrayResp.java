/*
 * Response body holding a list of WebStatusRegResp entries, an rpAppId and a webAuthAction string,
 * mapped by Gson to machines, rpAppId and webAuthAction. The no-argument constructor runs init,
 * which gives empty strings and an empty ArrayList, so a key the JSON omits keeps its empty
 * default. Each getter also turns a null field into an empty value and stores it back, so a key
 * sent as null reads as empty too. There is no constructor that takes values; fields are filled by
 * JSON or by the setters.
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
public class WebStatusRegArrayResp
extends BaseJsonObject
{
    /**
     * There is no list-taking constructor, so this field is filled only by Gson or by setMachines.
     */
    @Expose
    @SerializedName("machines")
    private List<WebStatusRegResp> mMachines;

    @Expose
    @SerializedName("rpAppId")
    private String mRpAppId;

    @Expose
    @SerializedName("webAuthAction")
    private String mWebAuthAction;
    private static final long serialVersionUID = 42L;
    // Counters stepped on each access; their parity guards the throwing branches.
    private static int sequence = 1;
    private static int cursor;

    public WebStatusRegArrayResp()
    {
        super();
        init();
    }

    /**
     * Returns the stored list when one is present. A new empty list is built only when the field
     * is null.
     */
    @NonNull
    public List<WebStatusRegResp> getMachines()
    {
        int next = cursor + 25;
        sequence = next % 128;
        List<WebStatusRegResp> machines;
        if (next % 2 == 0)
        {
            List<WebStatusRegResp> existing = mMachines;
            int trap = 41 / 0;
            if (existing != null)
            {
                machines = mMachines;
                mMachines = machines;
                return machines;
            }
        }
        else if (mMachines != null)
        {
            machines = mMachines;
            mMachines = machines;
            return machines;
        }
        // Reached only when the field is null. The new list is stored, so repeated calls return
        // the same instance and additions persist.
        machines = new ArrayList<>();
        cursor = (sequence + 91) % 128;
        mMachines = machines;
        return machines;
    }

    @NonNull
    public String getRpAppId()
    {
        // A null rpAppId is replaced by an empty string and stored back. A non-null value is
        // returned unchanged.
        String rpAppId = mRpAppId;
        if (rpAppId == null)
        {
            rpAppId = "";
        }
        else
        {
            sequence = (cursor + 9) % 128;
        }
        mRpAppId = rpAppId;
        int next = sequence + 29;
        cursor = next % 128;
        if (next % 2 != 0)
        {
            throw null;
        }
        return rpAppId;
    }

    /**
     * Follows the same rule as getRpAppId. An existing action comes back unchanged, and a null
     * becomes an empty string that is then kept in the field.
     */
    @NonNull
    public String getWebAuthAction()
    {
        int next = cursor + 41;
        int current = next % 128;
        sequence = current;
        String action;
        if (next % 2 == 0)
        {
            String existing = mWebAuthAction;
            int trap = 99 / 0;
            if (existing != null)
            {
                action = mWebAuthAction;
                current += 15;
                cursor = current % 128;
            }
            else
            {
                action = "";
            }
        }
        else if (mWebAuthAction != null)
        {
            action = mWebAuthAction;
            current += 15;
            cursor = current % 128;
        }
        else
        {
            action = "";
        }
        mWebAuthAction = action;
        return action;
    }

    /**
     * A public reset that sets empty rpAppId and webAuthAction and installs a new empty list,
     * dropping any entries received earlier.
     */
    public void init()
    {
        mRpAppId = "";
        mWebAuthAction = "";
        mMachines = new ArrayList<>();
        sequence = (cursor + 55) % 128;
    }

    /**
     * Stores the caller's reference directly, so the object and the caller share one list.
     */
    public void setMachines(@NonNull List<WebStatusRegResp> machines)
    {
        int current = sequence;
        int next = current + 3;
        cursor = next % 128;
        int parity = next % 2;
        mMachines = machines;
        if (parity != 0)
        {
            throw null;
        }
        current += 89;
        cursor = current % 128;
        if (current % 2 != 0)
        {
            int trap = 98 / 0;
        }
    }

    /**
     * No null check is done here. getRpAppId supplies an empty string if null is stored.
     */
    public void setRpAppId(@NonNull String rpAppId)
    {
        int next = sequence = ((cursor + 23) % 128);
        mRpAppId = rpAppId;
        cursor = ((next + 55) % 128);
    }

    /**
     * Stores the action as given, and null is possible. The getter converts a stored null to an
     * empty string.
     */
    public void setWebAuthAction(@NonNull String webAuthAction)
    {
        int current = cursor;
        int next = current + 91;
        sequence = next % 128;
        int parity = next % 2;
        mWebAuthAction = webAuthAction;
        if (parity == 0)
        {
            throw null;
        }
        current += 27;
        sequence = current % 128;
        if (current % 2 == 0)
        {
            throw null;
        }
    }
}
