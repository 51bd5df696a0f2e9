package com.vellavex.calendar;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
