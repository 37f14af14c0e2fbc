// Stand-in: outside code the program calls; written from its callers here.
package checks;

// Used by QueryBase.
public class Coroutines {
}
