package com.lanmenix.depression;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.lanmenix.depression";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 240020101;
    public static final String VERSION_NAME = "2.1.1";
}
