// Stand-in: outside code the program calls; written from its callers here.
package app.activity;

// Used by SentryAdapter.
public class ResultRegistry {
}
