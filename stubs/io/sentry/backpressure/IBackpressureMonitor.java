// Stand-in for Sentry's IBackpressureMonitor (getDownsampleFactor renamed a); written from its callers here.
package io.sentry.backpressure;

public interface IBackpressureMonitor {
    int a();
}
