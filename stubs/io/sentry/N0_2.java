// Stand-in for Sentry's SendFireAndForget over a directory (renamed io.sentry.N0_2); written from its callers here.
package io.sentry;

import java.io.File;

public class N0_2 {
    public final ILogger logger;
    public final String dirPath;
    public final Object processor;
    public final File dir;

    public N0_2(ILogger logger, String dirPath, Object processor, File dir) {
        this.logger = logger;
        this.dirPath = dirPath;
        this.processor = processor;
        this.dir = dir;
    }
}
