/*
 * Declares a serializable view of a user profile: its database id, display name and FIDO user
 * name, plus the machine profiles it holds and which of them is current. Setters take a Context.
 * The current-profile and by-id lookups declare HyprException. getCurHyprMachineProfileData may
 * return null, while the id-based lookup is declared non-null.
 */
package com.mirinix.hyprandroidcommon.uiadapter.adapters;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.exceptions.HyprException;

import java.io.Serializable;
import java.util.List;

@Keep
public interface HyprUserProfileData extends Serializable {
    @NonNull String getDbId();

    @NonNull String getUserProfileName();

    void setUserProfileName(@NonNull final Context context, @NonNull final String userProfileName);

    @NonNull String getFidoUserName();

    void setFidoUserName(@NonNull final Context context, @NonNull final String fidoUserName);

    @NonNull
    List<HyprMachineProfileData> getHyprMachineProfileDatas();

    @NonNull
    String getCurHyprMachineProfileDataDbId() throws HyprException;

    @Nullable
    HyprMachineProfileData getCurHyprMachineProfileData() throws HyprException;

    @NonNull
    HyprMachineProfileData getHyprMachineProfileDataByDbId(@NonNull final String
                                                                   machineProfileDataDbId
    ) throws HyprException;

    void setCurHyprMachineProfileDataByDbId(@NonNull final Context context, @NonNull final String
            machineProfileDataDbId) throws HyprException;
}
