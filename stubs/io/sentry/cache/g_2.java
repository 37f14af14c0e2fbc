// Stand-in for Sentry's PersistingScopeObserver (renamed io.sentry.cache.g_2); written from its callers here.
package io.sentry.cache;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class g_2 {
    public SentryOptions a;

    // Stores the value as JSON in the file of that name under the cache directory's .scope-cache.
    public void p(Object value, String fileName) {
        String cacheDir = a.getCacheDirPath();
        if (cacheDir == null) {
            return;
        }
        File dir = new File(cacheDir, ".scope-cache");
        dir.mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, fileName)), StandardCharsets.UTF_8)) {
            a.getSerializer().serialize(value, writer);
        } catch (Exception e) {
            a.getLogger().log(SentryLevel.ERROR, e, "Error persisting entity: %s", fileName);
        }
    }
}
