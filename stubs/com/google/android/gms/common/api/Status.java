// Stand-in: outside code the program calls; written from its callers here.
package com.google.android.gms.common.api;

// Used by SentryAdapter.
public class Status {
}
