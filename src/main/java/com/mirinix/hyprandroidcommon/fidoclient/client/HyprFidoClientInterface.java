/*
 * Contract that gives client code access to the hosting activity, its ClientDataModel, its result
 * data and its return intent type name. It also opens the AAID chooser, starts discovery, and
 * reports how an activity finished, whether it succeeded, failed or was reset.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidoclient.model.ClientDataModel;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

public interface HyprFidoClientInterface
{
    ActivityResultData getActivityResultData();

    HyprBaseActivity getBaseActivity();

    ClientDataModel getClientDataModel();

    String getReturnIntentTypeName();

    /**
     * Declares HyprException, so every caller has to handle or propagate it.
     */
    void openChooseAaidActivity()
            throws HyprException;

    void processActivityFinishResult(@NonNull String activityReturnIntentTypeName,
                                     @Nullable String authenticationToken,
                                     @Nullable String statusCode,
                                     @Nullable HyprStatusResult statusResult);

    /**
     * Same as the four-argument overload but also carries the Intent of the activity that
     * finished.
     */
    void processActivityFinishResult(@NonNull String activityReturnIntentTypeName,
                                     @Nullable String authenticationToken,
                                     @Nullable String statusCode,
                                     @Nullable HyprStatusResult statusResult,
                                     @NonNull Intent activityIntent);

    void processResetActivityFinishResult();

    /**
     * Both the return intent type name and the status result are required to be non-null.
     */
    void returnFailFinish(@NonNull String activityReturnIntentTypeName,
                          @NonNull HyprStatusResult statusResult);

    /**
     * Like openChooseAaidActivity, this declares HyprException as a checked failure.
     */
    void startDiscovery()
            throws HyprException;
}
