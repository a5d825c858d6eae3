/*
 * Callback interface receiving two int values in one notification.
 */
package com.mirinix.hyprandroidcommon.internal;

public interface IntPairListener {
    void onPair(int oneValue, int anotherValue);
}
