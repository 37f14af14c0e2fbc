// Stand-in: outside code the program calls; written from its callers here.
package coroutines;

// Used by QueryBase.
public class CoroutineUtils {
}
