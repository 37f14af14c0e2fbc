package app.security2;

import android.content.Context;

// The hashed-key preference store under the name its other callers use.
public class SecurePrefs extends PreferenceStore {
    public SecurePrefs(Context context) {
        super(context);
    }
}
