// Stand-in for a database plugin's operation result callback (renamed callbacks.QueryCallback); written from its callers here.
package callbacks;

import java.io.Serializable;
import java.util.HashMap;

public interface QueryCallback {
    void putObject(Serializable value);

    void putMap(String key, HashMap values);
}
