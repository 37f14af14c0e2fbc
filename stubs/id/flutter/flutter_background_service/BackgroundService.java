// Stand-in for flutter_background_service's BackgroundService; written from its callers here.
package id.flutter.flutter_background_service;

import org.json.JSONObject;

public class BackgroundService {
    public static void a(BackgroundService service, JSONObject data) {
        throw new UnsupportedOperationException();
    }
}
