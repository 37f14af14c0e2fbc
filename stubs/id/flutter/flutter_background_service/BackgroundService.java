// Stand-in: outside code the program calls; written from its callers here.
package id.flutter.flutter_background_service;

// Used by MainThreadTask.
public class BackgroundService {
}
