// Stand-in: outside code the program calls; written from its callers here.
package executors;

// Used by DeferredConfig.
public class BackgroundExecutors {
}
