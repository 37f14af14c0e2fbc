// Stand-in for an outlined API-33 PackageManager helper (renamed audio.ApiCompat); written from its callers here.
package audio;

import android.content.pm.PackageManager;

public final class ApiCompat {
    public static PackageManager.ApplicationInfoFlags applicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(0);
    }
}
