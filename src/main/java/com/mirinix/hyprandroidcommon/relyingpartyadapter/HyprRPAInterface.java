package com.mirinix.hyprandroidcommon.relyingpartyadapter;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/*
    Interface for relying party adapters.
*/

@Keep
public interface HyprRPAInterface {

    /*
     *   onSubscribeError:
     *       Handles all generic errors for a request
     *   @param context used to load localized string resources
     *   @param apiClient - callback object for processing specific request
     *   @param t the error raised by the request
     */

    void onSubscribeError(
            @NonNull Context context,
            @NonNull BaseJsonObjectCallback apiClient,
            @Nullable Throwable t);

    /*  isInUse:
     *  returns boolean isInUse
     */
    boolean isInUse();

    /*  setIsInUse:
     *  sets boolean isInUse to true or false based on boolUseState
     */
    void setIsInUse(boolean boolUseState);

    /*
     *   disposeStream:
     *   unsubscribe from the ongoing server call
     */
    void disposeStream();
}
