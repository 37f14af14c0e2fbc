package io.sentry.android.core;

import android.content.Context;

import app.security2.SecureKeyManager;

import java.util.concurrent.Callable;

// SecureKeyManager's key-pair check task (relocated into this package by the shrinker).
public final class L_2 implements Callable<Boolean> {
    public L_2(SecureKeyManager owner, Context context) {
    }

    @Override
    public Boolean call() {
        throw new UnsupportedOperationException("SecureKeyManager's key-pair check is not restored yet");
    }
}
