// Stand-in for PackageManager.ResolveInfoFlags creation (renamed permissions.ResolveFlags); written from its callers here.
package permissions;

import android.content.pm.PackageManager;

public final class ResolveFlags {
    public static PackageManager.ResolveInfoFlags create() {
        return PackageManager.ResolveInfoFlags.of(0);
    }
}
