package com.mirinix.hyprandroidcommon.internal;

/** What a StopListener is told when something stops. */
public class StopEvent {
}
