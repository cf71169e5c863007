package com.netease.fairymaster.appchina;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
