/*
 * Holds a key and a JSONObject value and writes them as one entry into the JSONObject it is given.
 */
package app.security2;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonField implements JsonSerializable {
    public final String key;
    public final JSONObject value;

    public JsonField(String key, JSONObject value) {
        this.key = key;
        this.value = value;
    }

    public void writeTo(JSONObject out) throws JSONException {
        // org.json's put replaces an entry already stored under the same key.
        out.put(key, value);
    }
}
