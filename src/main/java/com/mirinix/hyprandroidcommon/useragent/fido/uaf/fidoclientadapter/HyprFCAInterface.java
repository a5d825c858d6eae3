/*
 * Contract for a FIDO client adapter that apps drive from their activities: a persona is set and
 * read per Context and an AAID is set, then register, deregister, authenticate, get-registrations
 * and reset requests each report their outcome through a HyprFCACallback, and two completion calls
 * take a boolean success flag. Because it extends Serializable, an implementation's non-transient
 * fields must themselves be serializable for an instance to be serialized.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.fidoclientadapter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;

import java.io.Serializable;

@Keep
public interface HyprFCAInterface extends Serializable {
    void setHyprPersona(@NonNull Context context, @NonNull HyprPersona persona);

    HyprPersona getHyprPersona(@NonNull Context context);

    void init(@NonNull Context context, boolean reloadPins);

    void setAaid(@NonNull String aaid);

    void cleanup(@NonNull Activity activity);

    void registerRequest(@NonNull Activity activity, @NonNull String requestId, @NonNull HyprFCACallback callback);

    void deregister(@NonNull Activity activity, @NonNull String requestId, @NonNull HyprFCACallback callback, @NonNull String reason);

    void authenticateRequest(@NonNull Activity activity, @NonNull String requestId, @NonNull HyprFCACallback callback, @NonNull String reason);

    void registerComplete(@NonNull Activity activity, boolean success, @NonNull HyprFCACallback callback);

    void authenticateComplete(@NonNull Activity activity, boolean success, @NonNull HyprFCACallback callback);

    void upgradeSingleUserToMultiUser(@NonNull Activity activity, @NonNull String userName);

    void getRegistrations(@NonNull Activity activity, @NonNull String aaid, @NonNull HyprFCACallback callback, @NonNull String reason);

    void reset(@NonNull Activity activity, @NonNull HyprFCACallback callback, @NonNull String reason);
}
