package app.security2;

import app.bluetooth.DeviceWrapper;
import app.core.LogOptions;

import org.json.JSONException;
import org.json.JSONObject;

// Base of the security events sent in a report.
public abstract class LogEvent extends AbstractOption {
    public LogEvent(Session session, DeviceWrapper device, LogOptions options, boolean enabled) {
        super(session, enabled);
    }

    // The base event puts no field of its own; each kind of event adds its fields to this object.
    public JSONObject toJson() throws JSONException {
        return new JSONObject();
    }
}
