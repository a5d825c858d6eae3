/*
 * Serves as the base for model objects that are turned into JSON by reflecting over their fields
 * with Gson. getJsonObject produces the Gson text and reparses it into an org.json JSONObject, and
 * getGsonObject and getHashMap build on that same result. The isValid* helpers check single string
 * values against emptiness, length, hex and Base64url rules, and log each rejection under a tag
 * built from the runtime class name. isValidAaidList and isValidVendorId reuse isValidAaid and
 * isHex rather than repeating their checks.
 */
package com.mirinix.hyprandroidcommon.fidomodel;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.utils.Base64url;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public abstract class BaseJsonObject implements Serializable
{
    /**
     * Pinned so that Java serialization does not derive the UID from the shape of this class,
     * which would shift whenever its members change.
     */
    private static final long serialVersionUID = 42L;
    private static int lastSequence = 1;
    private static int sequence;

    /**
     * Combines a fixed prefix with the simple name of the runtime subclass, so each model logs
     * under its own tag; an anonymous subclass has an empty simple name and gets only the prefix.
     */
    private String getLogTag()
    {
        String tag = "HYPR_CM_" + getClass().getSimpleName();
        lastSequence = (sequence + 75) % 128;
        return tag;
    }

    /**
     * Reparses the org.json text with Gson's JsonParser, so the result holds the same fields as
     * getJsonObject; the cast expects the top-level JSON value to be an object.
     */
    public JsonObject getGsonObject() throws JSONException
    {
        JsonParser parser = new JsonParser();
        JsonObject o = (JsonObject)parser.parse(getJsonObject().toString());
        int i = sequence + 1;
        lastSequence = i % 128;
        if( i % 2 == 0 )
        {
            throw null;
        }
        return o;
    }

    /**
     * Flattens the top-level keys into a string map. Exceptions are caught and logged instead of
     * thrown, so after a failure the map holds only the entries read before it, possibly none.
     */
    @NonNull
    public HashMap<String, String> getHashMap()
    {
        HashMap<String, String> map = new HashMap<>();
        try
        {
            Iterator<String> keys = getJsonObject().keys();
            while( keys.hasNext() )
            {
                lastSequence = (sequence + 113) % 128;
                String key = keys.next();
                // Each lookup calls getJsonObject again, so every key runs a fresh Gson
                // serialization and org.json parse of the whole object.
                map.put(key, getJsonObject().getString(key));
            }
        }
        catch( Exception ex )
        {
            Log.e(getLogTag(), "getHashMap exception", ex);
        }
        int i = lastSequence + 23;
        sequence = i % 128;
        if( i % 2 != 0 )
        {
            throw null;
        }
        return map;
    }

    /**
     * A default Gson leaves out static and transient fields, and omits fields that hold null;
     * org.json then throws JSONException if the text is not a JSON object.
     */
    public JSONObject getJsonObject() throws JSONException
    {
        String jsonString = new GsonBuilder().create().toJson(this);
        JSONObject obj = new JSONObject(jsonString);
        lastSequence = (sequence + 85) % 128;
        return obj;
    }

    /**
     * Returns the raw Gson text without the org.json round trip, so it keeps Gson's own formatting
     * and escaping.
     */
    public String getJsonObjectString() throws JSONException
    {
        String jsonString = new GsonBuilder().create().toJson(this);
        int i = sequence + 47;
        lastSequence = i % 128;
        if( i % 2 == 0 )
        {
            int whocares = 35 / 0;
        }
        return jsonString;
    }

    /**
     * Produces the same Gson text as getJsonObjectString, but a serialization exception is logged
     * and replaced by the fixed text "JSON Exception Occurred", which is not JSON, so callers must
     * compare against it.
     */
    public String getJsonObjectStringNoEx()
    {
        String jsonString;
        try
        {
            jsonString = new GsonBuilder().create().toJson(this);
        }
        catch( Exception ex )
        {
            Log.e(getLogTag(), "getJsonObjectStringNoEx exception", ex);
            return "JSON Exception Occurred";
        }
        int i = lastSequence + 25;
        sequence = i % 128;
        if( i % 2 != 0 )
        {
            int whocares = 65 / 0;
        }
        return jsonString;
    }

    public boolean isHex(String hexStr)
    {
        int i = lastSequence + 25;
        sequence = i % 128;
        int parity = i % 2;
        try
        {
            if( parity != 0 )
            {
                int ignored = Integer.parseInt(hexStr, 88);
            }
            else
            {
                // Integer.parseInt in radix 16 accepts a leading '+' or '-', so "-1" counts as
                // hex; null, empty text, or values beyond int range such as "FFFFFFFF" throw
                // NumberFormatException, which the catch below turns into false.
                int ignored = Integer.parseInt(hexStr, 16);
            }
        }
        catch( NumberFormatException ex )
        {
            return false;
        }
        int j = lastSequence + 19;
        sequence = j % 128;
        if( j % 2 != 0 )
        {
            throw null;
        }
        return true;
    }

    /**
     * The default accepts every object; none of the isValid* field checks below are applied here.
     */
    public boolean isValid()
    {
        sequence = (lastSequence + 21) % 128;
        lastSequence = (sequence + 89) % 128;
        return true;
    }

    public boolean isValidAaid(String aaid)
    {
        lastSequence = (sequence + 77) % 128;
        boolean valid;
        if( !TextUtils.isEmpty(aaid) )
        {
            int i = sequence + 107;
            lastSequence = i % 128;
            if( i % 2 == 0 ? aaid.length() == 5 : aaid.length() == 9 )
            {
                int j = sequence + 63;
                lastSequence = j % 128;
                if( j % 2 == 0 ? isHex(aaid.substring(0, 3)) : isHex(aaid.substring(0, 4)) )
                {
                    // Requires '#' at index 4 and four hex characters at indexes 5 to 8, e.g.
                    // "0045#0001" splits into "0045", "#", "0001"; "0045-0001" fails on the
                    // separator.
                    valid = aaid.startsWith("#", 4) && isHex(aaid.substring(5, 9));
                }
                else
                {
                    valid = false;
                }
            }
            else
            {
                valid = false;
            }
        }
        else
        {
            // Null and empty strings are rejected before any length or substring call, so no
            // NullPointerException can come from them.
            valid = false;
        }
        if( !valid )
        {
            lastSequence = (sequence + 125) % 128;
            Log.e(getLogTag(), "isValidAaid failed");
        }
        int k = sequence + 121;
        lastSequence = k % 128;
        if( k % 2 == 0 )
        {
            int whocares = 91 / 0;
        }
        return valid;
    }

    public boolean isValidAaidList(List<String> aaidList)
    {
        int i = (lastSequence + 25) % 128;
        sequence = i;
        if( aaidList != null )
        {
            i += 9;
            lastSequence = i % 128;
            // A null or empty list counts as invalid, so at least one AAID is required.
            if( aaidList.size() > 0 )
            {
                for( String aaid : aaidList )
                {
                    // Stops at the first element that fails isValidAaid; later elements are not
                    // checked.
                    if( !isValidAaid(aaid) )
                    {
                        int j = sequence + 55;
                        lastSequence = j % 128;
                        return j % 2 == 0;
                    }
                }
                return true;
            }
        }
        // This rejection is logged only when App.isDebug() returns true, unlike the single-value
        // checks, which always log.
        if( App.isDebug() )
        {
            sequence = (lastSequence + 117) % 128;
            Log.e(getLogTag(), "isValidAaidList failed");
        }
        return false;
    }

    public boolean isValidAppId(String appId)
    {
        sequence = (lastSequence + 51) % 128;
        boolean valid;
        // Only null and lengths above 512 are rejected, so an empty string passes while a
        // 513-character id fails.
        if( appId != null && appId.length() <= 512 )
        {
            lastSequence = (sequence + 87) % 128;
            valid = true;
        }
        else
        {
            valid = false;
        }
        if( !valid )
        {
            Log.e(getLogTag(), "isValidAppId failed");
        }
        return valid;
    }

    public boolean isValidChallenge(String challenge)
    {
        sequence = (lastSequence + 117) % 128;
        boolean empty = TextUtils.isEmpty(challenge);
        boolean valid = false;
        // A challenge needs all of these: non-empty, 8 to 64 characters, and Base64url text; the
        // && chain stops early, so a 7-character value such as "abcdefg" fails on length before
        // the Base64url scan runs.
        if( !empty && challenge.length() >= 8 && challenge.length() <= 64 && Base64url.isBase64url(challenge) )
        {
            int i = lastSequence + 95;
            sequence = i % 128;
            if( i % 2 == 0 )
            {
                valid = true;
            }
        }
        else
        {
            lastSequence = (sequence + 11) % 128;
        }
        if( !valid )
        {
            Log.e(getLogTag(), "isValidChallenge failed");
        }
        return valid;
    }

    public boolean isValidFacetId(String facetId)
    {
        int i = sequence + 53;
        lastSequence = i % 128;
        if( i % 2 == 0 )
        {
            TextUtils.isEmpty(facetId);
            throw null;
        }
        boolean valid;
        // Accepts a non-empty facet id of at most 512 characters; unlike isValidAppId, the empty
        // string is rejected.
        if( !TextUtils.isEmpty(facetId) && facetId.length() <= 512 )
        {
            valid = true;
        }
        else
        {
            lastSequence = (sequence + 51) % 128;
            valid = false;
        }
        if( !valid )
        {
            int j = lastSequence + 25;
            sequence = j % 128;
            if( j % 2 != 0 )
            {
                Log.e(getLogTag(), "isValidFacetId failed");
                throw null;
            }
            Log.e(getLogTag(), "isValidFacetId failed");
        }
        return valid;
    }

    public boolean isValidKeyId(String keyId)
    {
        boolean valid;
        // The checks run in order: non-empty, at least 32, at most 2048, then Base64url, so the
        // character scan only sees values already inside the length range.
        if( !TextUtils.isEmpty(keyId) )
        {
            lastSequence = (sequence + 109) % 128;
            if( keyId.length() >= 32 )
            {
                lastSequence = (sequence + 31) % 128;
                if( keyId.length() <= 2048 )
                {
                    sequence = (lastSequence + 77) % 128;
                    if( Base64url.isBase64url(keyId) )
                    {
                        sequence = (lastSequence + 59) % 128;
                        valid = true;
                    }
                    else
                    {
                        valid = false;
                    }
                }
                else
                {
                    valid = false;
                }
            }
            else
            {
                valid = false;
            }
        }
        else
        {
            valid = false;
        }
        if( !valid )
        {
            int i = lastSequence + 7;
            sequence = i % 128;
            if( i % 2 != 0 )
            {
                Log.e(getLogTag(), "isValidKeyId failed");
                throw null;
            }
            Log.e(getLogTag(), "isValidKeyId failed");
        }
        return valid;
    }

    public boolean isValidServerData(String serverData)
    {
        boolean empty = TextUtils.isEmpty(serverData);
        boolean valid = true;
        // Needs a non-empty value of at most 1536 characters; null, "" and a 1537-character string
        // fail.
        if( !empty && serverData.length() <= 1536 )
        {
            int i = sequence + 43;
            lastSequence = i % 128;
            if( i % 2 == 0 )
            {
                valid = false;
            }
        }
        else
        {
            valid = false;
        }
        if( !valid )
        {
            lastSequence = (sequence + 111) % 128;
            Log.e(getLogTag(), "isValidServerData failed");
        }
        return valid;
    }

    public boolean isValidUsername(String username)
    {
        boolean dataEmpty = TextUtils.isEmpty(username);
        boolean valid = true;
        if( !dataEmpty )
        {
            sequence = (lastSequence + 9) % 128;
            // A name of up to 128 characters passes the length rule; a 129-character name fails.
            if( username.length() <= 128 )
            {
                sequence = (lastSequence + 9) % 128;
            }
            else
            {
                valid = false;
            }
        }
        else
        {
            valid = false;
        }
        if( !valid )
        {
            sequence = (lastSequence + 125) % 128;
            Log.e(getLogTag(), "isValidUsername failed");
        }
        return valid;
    }

    public boolean isValidVendorId(String vendorId)
    {
        boolean dataEmpty = TextUtils.isEmpty(vendorId);
        boolean valid = false;
        if( !dataEmpty )
        {
            lastSequence = (sequence + 55) % 128;
            // Needs exactly four characters that parse as hex, e.g. "0045"; the length test comes
            // first, so isHex only sees four-character input.
            if( vendorId.length() == 4 && isHex(vendorId) )
            {
                int i = sequence + 75;
                lastSequence = i % 128;
                if( i % 2 != 0 )
                {
                    valid = true;
                }
            }
            else
            {
                lastSequence = (sequence + 93) % 128;
            }
        }
        else
        {
            lastSequence = (sequence + 93) % 128;
        }
        if( !valid )
        {
            Log.e(getLogTag(), "isValidVendorId failed");
        }
        return valid;
    }

    @Override
    @NonNull
    public String toString()
    {
        int i = sequence + 113;
        lastSequence = i % 128;
        if( i % 2 == 0 )
        {
            ToStringBuilder.reflectionToString(this);
            throw null;
        }
        // Lists the fields of the runtime object by reflection with commons-lang3 ToStringBuilder
        // in its default style; null fields are shown too, unlike in the Gson output.
        String text = ToStringBuilder.reflectionToString(this);
        int j = lastSequence + 107;
        sequence = j % 128;
        if( j % 2 != 0 )
        {
            int whocares = 85 / 0;
        }
        return text;
    }
}
