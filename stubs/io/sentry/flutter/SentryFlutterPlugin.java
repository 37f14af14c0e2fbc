// Stand-in for the sentry_flutter plugin (obfuscated members); written from its callers here.
package io.sentry.flutter;

import io.sentry.Scope;
import plugin.PluginCallback;

public class SentryFlutterPlugin {
    public static void a(String key, PluginCallback result, Scope scope) {
        throw new UnsupportedOperationException("sentry_flutter scope edits are not available");
    }
}
