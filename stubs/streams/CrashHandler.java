// Stand-in: outside code the program calls; written from its callers here.
package streams;

// Used by PackageScanTask.
public class CrashHandler {
}
