package com.mirinix.hyprandroidcommon.useragent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

import java.io.Serializable;

/**
 * The interface whose callback methods should be implemented
 * to receive the result of a successful or an unsuccessful operation.
 */
@Keep
public interface HyprUserAgentCallback extends Serializable {
    /**
     * This method is invoked if an operation fails.
     *
     * @param hyprBaseActivity An instance of HyprBaseActivity, an application caller UI component.
     * @param hyprStatusResult An instance of the HyprStatusResult class containing the details about the error.
     */
    void onFail(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprStatusResult hyprStatusResult);

    /**
     * This method is invoked if an operation is successful.
     *
     * @param hyprBaseActivity An instance of HyprBaseActivity, an application caller UI component.
     */
    void onSuccess(@NonNull HyprBaseActivity hyprBaseActivity);

    /**
     * This method is invoked if an operation is successful.
     *
     * @param hyprBaseActivity An instance of HyprBaseActivity, an application caller UI component.
     * @param data Optional data passed along with the result.
     */
    void onSuccess(@NonNull HyprBaseActivity hyprBaseActivity, @Nullable Object data);
}
