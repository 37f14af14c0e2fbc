/*
 * Holds the SharedPreferences that the context returns for the given name in MODE_PRIVATE,
 * together with the platform's file separator.
 */
package app.security2;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

// Opens the named private SharedPreferences file.
public class SharedPrefsLocator {
    public final SharedPreferences prefs;
    public final String pathSeparator = File.separator;

    public SharedPrefsLocator(Context context, String name, String[] keys) {
        // For a given name, getSharedPreferences returns the same instance within the process and
        // creates the file when needed.
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
