// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor (renamed providers.ContextProvider); written from its callers here.
package providers;

import android.content.Context;

public interface ContextProvider {
    String extract(Context context);
}
