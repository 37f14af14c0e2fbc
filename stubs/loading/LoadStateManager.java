// Stand-in for the device-fingerprinting library's lazy signal loader (renamed loading.LoadStateManager); written from its callers here.
package loading;

import android.content.Context;

import info.FeatureListener;
import metrics.ContextDelegate;
import result.Outcome;

import features.FeatureManager;
import kotlin.LazyKt;
import kotlin.ResultKt;

public class LoadStateManager {
    public final Context context;
    // The signal set, built on first use: an Outcome holding the FeatureListener, or a failure.
    public Object loadState;

    public LoadStateManager(ContextDelegate delegate) {
        this.context = delegate.context;
        this.loadState = LazyKt.lazy(() -> {
            try {
                FeatureListener listener = new FeatureListener();
                listener.featureManager = new FeatureManager(context);
                return new Outcome(listener);
            } catch (RuntimeException e) {
                return new Outcome(ResultKt.createFailure(e));
            }
        });
    }
}
