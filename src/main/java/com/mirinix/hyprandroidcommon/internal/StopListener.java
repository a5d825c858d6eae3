/*
 * Callback interface whose single method receives a StopEvent argument.
 */
package com.mirinix.hyprandroidcommon.internal;

public interface StopListener {
    void onStop(StopEvent event);
}
