// Stand-in: outside code the program calls; written from its callers here.
package collections;

// Used by PackageScanTask.
public class ArrayUtils {
}
