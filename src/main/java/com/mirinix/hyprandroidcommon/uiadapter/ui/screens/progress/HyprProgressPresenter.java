/*
 * Keeps the progress fragment data that the view returned when the presenter was built; onCancel
 * and onOfflineMode have empty bodies, so calling them here does nothing.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;

@Keep
public class HyprProgressPresenter
{
    protected HyprProgressFragmentData mFragmentData;
    /** Constructor */
    public HyprProgressPresenter(@NonNull final HyprProgressView progressView) 
    {
        // Holds the object the view returned at this moment; if the view later stores a different
        // object through its setter, this field still points to the old one.
        mFragmentData = progressView.getHyprProgressFragmentData();
    }
    /**
     * On cancel button click.
     */
    public void onCancel(@NonNull final HyprBaseActivity baseActivity, @NonNull final HyprUserAgentOperation userAgentOperation,
                         @NonNull final HyprUA hyprUA)
    {
    }
    /**
     * Offline mode click
     */
    public void onOfflineMode(@NonNull final HyprBaseActivity baseActivity, @NonNull final HyprUserAgentOperation userAgentOperation)
    {
    }
}
