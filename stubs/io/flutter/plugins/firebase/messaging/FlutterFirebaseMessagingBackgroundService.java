// Stand-in for firebase_messaging's FlutterFirebaseMessagingBackgroundService; written from its callers here.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.concurrent.CountDownLatch;

public class FlutterFirebaseMessagingBackgroundService {
    public static Executor x;

    public interface Executor {
        void l(Intent intent, CountDownLatch latch);
    }
}
