package com.mirinix.hyprandroidcommon.useragent.data.datastruct;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Hypr Base Fragment Data
 *
 * <p>Data that are passed between fragments and Hypr UA Components</p>
 */
@Keep
public class BaseFragmentData implements Serializable {

    private static final long serialVersionUID = 42L;

    /**
     * Declared static on the base class, so every subclass shares this same key.
     */
    public static final String STATE_KEY = "FragmentDataState";
}
