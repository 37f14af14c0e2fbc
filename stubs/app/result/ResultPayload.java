// Stand-in: outside code the program calls; written from its callers here.
package app.result;

// Used by SentryAdapter.
public class ResultPayload {
}
