// Stand-in: outside code the program calls; written from its callers here.
package io.flutter.plugins.firebase.messaging;

// Used by MainThreadTask.
public class FlutterFirebaseMessagingBackgroundService {
}
