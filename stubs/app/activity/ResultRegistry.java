// Stand-in for androidx ActivityResultRegistry's bookkeeping; written from its callers here.
package app.activity;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds only the registry's maps; no register, unregister or dispatch methods.
 */
public class ResultRegistry {
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final Map<String, Integer> keyToCode = new HashMap<>();
    public final Map<Integer, String> codeToKey = new HashMap<>();
    public final Map<String, Object> callbacks = new HashMap<>();
    public final LinkedHashMap<String, Object> parsedPendingResults = new LinkedHashMap<>();
    public final Bundle pendingResults = new Bundle();
    public final Map<String, Object> containers = new HashMap<>();
}
