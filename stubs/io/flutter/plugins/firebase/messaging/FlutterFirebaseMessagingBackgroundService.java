// Stand-in for firebase_messaging's FlutterFirebaseMessagingBackgroundService; written from its callers here.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class FlutterFirebaseMessagingBackgroundService {
    public static Executor x;

    // The background executor. The isolate that runs the Dart handler does not run here: it keeps each message intent and
    // counts the latch down as the handler's answer would.
    public static class Executor {
        public final ArrayList<Intent> handled = new ArrayList<>();

        public void l(Intent intent, CountDownLatch latch) {
            handled.add(intent);
            if (latch != null) {
                latch.countDown();
            }
        }
    }
}
