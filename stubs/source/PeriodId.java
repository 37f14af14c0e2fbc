// Stand-in: outside code the program calls; written from its callers here.
package source;

// Used by TaskDispatcher.
public class PeriodId {
}
