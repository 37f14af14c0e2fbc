// Stand-in for kotlinx.coroutines' ScopeCoroutine (renamed scopes.CoroutineScope); delegates to kotlinx-coroutines-core's AbstractCoroutine.
package scopes;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

public class CoroutineScope extends AbstractCoroutine<Object> {
    public CoroutineScope(boolean active) {
        // Unlike ScopeCoroutine, this takes no context and attaches no parent.
        super(EmptyCoroutineContext.INSTANCE, false, active);
    }

    public final Object makeCompletingOnce(Object proposedUpdate) {
        return makeCompletingOnce$kotlinx_coroutines_core(proposedUpdate);
    }
}
