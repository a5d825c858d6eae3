package com.mirinix.hyprandroidcommon;

public final class BuildConfig {
    public static final boolean TEST_MODE_ON = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.mirinix.hyprandroidcommon";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "prefs";
    public static final boolean EMULATOR_MODE_ON = false;
}
