// Stand-in for Sentry's IDebugMetaLoader; written from its callers here.
package io.sentry.internal.debugmeta;

import java.util.List;

public interface IDebugMetaLoader {
    List loadDebugMeta();
}
