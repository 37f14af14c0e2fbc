// Stand-in: outside code the program calls; written from its callers here.
package io.sentry.android.core.internal.util;

// Used by j_2.
public class l {
}
