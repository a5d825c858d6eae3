/*
 * Holds one FIDO2 credential's data for a session as a serializable bundle of public and
 * package-visible fields. Callers fill it directly or get one from
 * HyprFido2DataUser.getHyprFido2DataSessionCred, and can mirror another instance with copyFrom.
 * The generate methods create random identifiers and keep them in package-visible fields that
 * other classes in this package read.
 */
package com.mirinix.hyprandroidcommon.fido2;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprMachineProfileData;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

@Keep
public class HyprFido2DataSessionCred implements Serializable {

    /**
     * A fixed serial version, so Java serialization does not derive one from the class shape.
     */
    private static final long serialVersionUID = 42L;

    public static final int FIDO2_STATUS_SUCCESS = 0;

    public byte[] credentialId = new byte[0];

    public byte[] userId = new byte[0];

    public String userName = "";

    public String displayName = "";

    public String rpId = "";

    public boolean isMicrosoftSelectDevice = false;

    String bpAlias = "";
    String bpUserId = "";
    String bpData = "";
    String bpInVe = "";
    public List<HyprMachineProfileData> hyprMachineProfileDataOptions = new ArrayList<>();
    @Nullable public HyprMachineProfileData hyprMachineProfileDataSelected = null;

    /**
     * Assignment is field by field, so the byte arrays and the options list are shared with the
     * source, not copied, and changing an array's contents in one instance shows in the other.
     */
    public void copyFrom(@NonNull HyprFido2DataSessionCred hyprFido2DataSessionCred) {
        credentialId = hyprFido2DataSessionCred.credentialId;
        userId = hyprFido2DataSessionCred.userId;
        userName = hyprFido2DataSessionCred.userName;
        displayName = hyprFido2DataSessionCred.displayName;
        rpId = hyprFido2DataSessionCred.rpId;
        isMicrosoftSelectDevice = hyprFido2DataSessionCred.isMicrosoftSelectDevice;
        bpAlias = hyprFido2DataSessionCred.bpAlias;
        bpUserId = hyprFido2DataSessionCred.bpUserId;
        bpData = hyprFido2DataSessionCred.bpData;
        bpInVe = hyprFido2DataSessionCred.bpInVe;
        hyprMachineProfileDataOptions = hyprFido2DataSessionCred.hyprMachineProfileDataOptions;
        hyprMachineProfileDataSelected = hyprFido2DataSessionCred.hyprMachineProfileDataSelected;
    }

    @NonNull
    public String getUserNameToDisplay() {
        String userNameToDisplay = "";

        // TextUtils.isEmpty treats null and "" alike, so an empty userName falls through to
        // displayName, and if both are empty the result is "".
        if (!TextUtils.isEmpty(userName)) {
            userNameToDisplay = userName;
        } else if (!TextUtils.isEmpty(displayName)) {
            userNameToDisplay = displayName;
        }

        return userNameToDisplay;
    }

    @NonNull
    @Override
    public String toString() {
        // Reflection includes every field, the package-visible bp fields among them.
        return ToStringBuilder.reflectionToString(this);
    }

    // Generates a random user id, stores it and returns it
    @NonNull
    public final String generateBpUserId() {
        // 130 random bits written in base 32 give at most 26 digits at 5 bits each, so the id is
        // at most 30 characters with its prefix, and shorter when leading digits are zero.
        bpUserId = "BPUI" + new BigInteger(130, new SecureRandom()).toString(32);
        return bpUserId;
    }

    // Generates a random alias, stores it and returns it
    @NonNull
    public final String generateBpAlias() {
        bpAlias = "BPKA" + new BigInteger(130, new SecureRandom()).toString(32);
        return bpAlias;
    }
}
