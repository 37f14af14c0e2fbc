// Stand-in for kotlinx.coroutines' ScopeCoroutine (renamed scopes.CoroutineScope); delegates to kotlinx-coroutines-core's JobSupport.
package scopes;

import kotlinx.coroutines.JobSupport;

public abstract class CoroutineScope extends JobSupport {
    public CoroutineScope(boolean active) {
        super(active);
    }

    public final Object makeCompletingOnce(Object proposedUpdate) {
        return makeCompletingOnce$kotlinx_coroutines_core(proposedUpdate);
    }
}
