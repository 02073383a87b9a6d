package com.garvalix.peacequran;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
