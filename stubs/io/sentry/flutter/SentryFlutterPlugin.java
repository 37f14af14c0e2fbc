// Stand-in for the sentry_flutter plugin (obfuscated members); written from its callers here.
package io.sentry.flutter;

import io.sentry.Scope;
import plugin.PluginCallback;

public class SentryFlutterPlugin {
    // The scope edit of a Flutter call that names one key: that tag is removed, then the call is answered.
    public static void a(String key, PluginCallback result, Scope scope) {
        scope.tags.remove(key);
        result.success(null);
    }
}
