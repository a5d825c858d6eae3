package com.mirinix.hyprandroidcommon.useragent.fido.uaf.fidoclientadapter;

import com.google.gson.reflect.TypeToken;
import com.mirinix.hyprandroidcommon.fidomodel.data.RegistrationRequest;

import java.util.ArrayList;

/**
 * A token to tell the Gson lib the kind of data structure we want deserialized.
 */
final class RegistrationRequestListToken extends TypeToken<ArrayList<RegistrationRequest>>
{
    /**
     * Subclassing keeps ArrayList<RegistrationRequest> in the type signature, where getType()
     * reads it despite erasure.
     */
    public RegistrationRequestListToken()
    {
        //do nothing - this type token is just for GSON
    }
}
