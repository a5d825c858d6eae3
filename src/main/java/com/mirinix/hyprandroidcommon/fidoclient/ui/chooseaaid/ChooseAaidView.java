/*
 * Callbacks a chooser host implements: onAaidPicked receives the tapped match list, and onFail
 * signals failure.
 */
package com.mirinix.hyprandroidcommon.fidoclient.ui.chooseaaid;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.fidoclient.model.AaidMatchList;

@Keep
public interface ChooseAaidView {
    void onAaidPicked(AaidMatchList aaidMatchList);

    void onFail();
}
