// Stand-in for flutter_background_service's BackgroundService; written from its callers here.
package id.flutter.flutter_background_service;

import java.util.ArrayList;

import org.json.JSONObject;

public class BackgroundService {
    // The data handed to the service for its background isolate, which does not run here.
    public final ArrayList<JSONObject> received = new ArrayList<>();

    public static void a(BackgroundService service, JSONObject data) {
        service.received.add(data);
    }
}
