package com.melbebex.emojirpg;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
