// Stand-in for Sentry's SendFireAndForgetDirPath factory (renamed io.sentry.O0_2); written from its callers here.
package io.sentry;

public interface O0_2 {
    N0_2 q(C_2 hub, SentryOptions options);

    static boolean t(String dirPath, ILogger logger) {
        return dirPath != null && !dirPath.isEmpty();
    }
}
