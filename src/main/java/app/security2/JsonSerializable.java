/*
 * A contract for items that add their own fields to a JSONObject they are passed.
 */
package app.security2;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonSerializable {
    void writeTo(JSONObject out) throws JSONException;
}
