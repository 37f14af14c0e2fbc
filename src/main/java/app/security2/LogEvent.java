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

    // The event's own fields are not restored yet.
    public JSONObject toJson() throws JSONException {
        throw new UnsupportedOperationException("LogEvent.toJson: the event fields are not restored yet");
    }
}
