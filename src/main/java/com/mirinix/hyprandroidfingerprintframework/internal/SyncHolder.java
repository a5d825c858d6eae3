/*
 * Exposes one process-wide lock object and one mutable static int.
 */
package com.mirinix.hyprandroidfingerprintframework.internal;

public class SyncHolder
{
    public static final Object    LOCK        = new Object();
    public static       int       sharedValue = 0;
}
