/*
 * Contract for one authenticator: display metadata (title, description, icon, index, AAID,
 * user-verification value, attestation types), the intents that start its activities, handling of
 * an activity result reported through a HyprAuthenticatorListener, and turning a TLV command for a
 * persona into response bytes.
 */
package com.mirinix.hyprandroidcommon.authenticator;

import android.content.Intent;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.asm.HyprAsmInterface;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.List;

@Keep
public interface HyprAuthenticator extends Serializable {
    Intent getActivityUiIntent(HyprBaseActivity activity);

    Intent getActivityIntent(HyprBaseActivity activity);

    /**
     * Handles the result of an activity started from one of the intents above and reports through
     * the given listener.
     */
    void onActivityResult(HyprAsmInterface asmInterface, int requestCode,
                          int resultCode,
                          Intent data, HyprAuthenticatorListener listener);

    String getTitle();

    String getDescription();

    String getIcon();

    short getIndex();

    int getUserVerification();

    String getAaid();

    List<Short> getAttestationTypes();

    /**
     * Takes the command status, the incoming TLV bytes and a persona, and returns the response
     * bytes.
     */
    byte[] receiveTlvCommand(
            HyprStatusResult command, HyprBaseActivity mActivity, byte[] tlv, HyprPersona personaName) throws UnsupportedEncodingException;

}
