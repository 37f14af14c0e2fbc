/*
 * Writes a list of strings into a JSONObject as one JSONArray under a fixed key; two instances are
 * equal only when both the key and the list are equal.
 */
package app.security2;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonStringArray
        implements JsonSerializable {
    public final List values;
    public final String key;

    public JsonStringArray(String key, List values) {
        this.key = key;
        this.values = values;
    }

    @Override
    public final void writeTo(JSONObject out) throws JSONException {
        JSONArray array = new JSONArray();
        // The unchecked cast means a non-String element fails with ClassCastException when the
        // loop assigns it to value.
        for (String value : (List<String>) this.values) {
            array.put(value);
        }
        // JSONObject.put replaces any value already held under this key in out.
        out.put(this.key, array);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || JsonStringArray.class != other.getClass()) {
            return false;
        }
        JsonStringArray that = (JsonStringArray) other;
        return !Objects.equals(this.key, that.key) || !Objects.equals(this.values, that.values) ? false : true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.key, this.values);
    }
}
