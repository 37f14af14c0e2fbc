// Stand-in for Sentry's IWithPropagationContext (renamed io.sentry.J0_2); written from its callers here.
package io.sentry;

import tracing.TraceContext;

public interface J0_2 {
    void b(TraceContext traceContext);
}
