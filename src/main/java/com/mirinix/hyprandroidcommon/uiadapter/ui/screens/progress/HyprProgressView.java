/*
 * Progress screen contract: presenters read or replace the screen's fragment data and call refresh
 * to redraw it.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;

@Keep
public interface HyprProgressView extends HyprBaseScreenView
{
    void refresh();
    HyprProgressFragmentData getHyprProgressFragmentData();
    void setHyprProgressFragmentData(@NonNull final HyprProgressFragmentData fragmentData);
}
