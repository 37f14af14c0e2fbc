package io.sentry.android.core;

import android.content.Context;

import app.security2.SecureKeyManager;

import java.util.concurrent.Callable;

// SecureKeyManager's key-pair check task (relocated into this package by the shrinker).
public final class L_2 implements Callable<Boolean> {
    public L_2(SecureKeyManager owner, Context context) {
    }

    // The check's body is not in the first commit: it reports nothing found (true) until it is restored.
    @Override
    public Boolean call() {
        return true;
    }
}
