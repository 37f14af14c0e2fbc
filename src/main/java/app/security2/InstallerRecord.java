/*
 * A report entry that writes one string under one key; as org.json does, a null value removes the
 * key instead of storing it.
 */
package app.security2;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstallerRecord implements JsonSerializable {
    public final String key;
    public final String value;

    public InstallerRecord(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeTo(JSONObject out) throws JSONException {
        out.put(key, value);
    }
}
