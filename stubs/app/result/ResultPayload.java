// Stand-in for androidx ActivityResult; written from its callers here.
package app.result;

import android.os.Parcelable;

public abstract class ResultPayload implements Parcelable {
}
