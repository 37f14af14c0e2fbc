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

    public JsonStringArray(String string, List list) {
        this.key = string;
        this.values = list;
    }

    @Override
    public final void writeTo(JSONObject jSONObject) throws JSONException {
        JSONArray jSONArray = new JSONArray();
        for (String string : (List<String>) this.values) {
            jSONArray.put((Object) string);
        }
        jSONObject.put(this.key, (Object) jSONArray);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || JsonStringArray.class != object.getClass()) {
            return false;
        }
        JsonStringArray jsonStringArray = (JsonStringArray) object;
        return !Objects.equals(this.key, jsonStringArray.key) || !Objects.equals(this.values, jsonStringArray.values) ? false : true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.key, this.values);
    }
}
