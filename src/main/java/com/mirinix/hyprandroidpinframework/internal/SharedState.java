package com.mirinix.hyprandroidpinframework.internal;

/** Shared lock object and counter. */
public class SharedState {
  public static final Object LOCK = new Object();
  public static int counter = 0;
}
