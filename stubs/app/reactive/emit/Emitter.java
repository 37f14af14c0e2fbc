// Stand-in: outside code the program calls; written from its callers here.
package app.reactive.emit;

// Used by SentryAdapter.
public class Emitter {
}
