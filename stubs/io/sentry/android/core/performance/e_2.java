// Stand-in: outside code the program calls; written from its callers here.
package io.sentry.android.core.performance;

// Used by j_2.
public class e_2 {
}
